package com.zalteto.ecommerce.Module;

/**
 * One home banner, routed like a slide by its type and type_val.
 */
public class Banner extends Slider {
}
