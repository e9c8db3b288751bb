/*
 * Stand-in for com.smarteist.autoimageslider.SliderAnimations (the image-slider library is not
 * served here). Only the value the app sets; the stand-in slider switches slides without a
 * transition.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
