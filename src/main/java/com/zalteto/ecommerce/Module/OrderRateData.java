package com.zalteto.ecommerce.Module;

import java.io.Serializable;

/**
 * An order's rating in Order and OrderDetails. Nothing reads its fields, so it has none; it is
 * Serializable so Order's Parcel and OrderDetails can carry it.
 */
public class OrderRateData implements Serializable {
}
