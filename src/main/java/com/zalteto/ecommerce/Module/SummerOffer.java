package com.zalteto.ecommerce.Module;

/**
 * HomeFragment keeps a list of these but never fills or reads it, so it has no fields.
 */
public class SummerOffer {
}
