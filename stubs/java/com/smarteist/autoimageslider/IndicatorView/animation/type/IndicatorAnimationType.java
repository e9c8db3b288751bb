/*
 * Stand-in for com.smarteist.autoimageslider's IndicatorAnimationType (the image-slider library is
 * not served here). Only the value the app sets; the stand-in slider draws no indicator animation.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
