package com.zalteto.ecommerce.Module;

import java.io.Serializable;

/**
 * A line of a placed order in OrderDetails. Nothing reads its fields, so it has none; it is
 * Serializable because OrderDetails is.
 */
public class Cart implements Serializable {
}
