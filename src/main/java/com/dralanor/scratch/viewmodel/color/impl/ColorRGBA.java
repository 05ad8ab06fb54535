/*
 * Packs channels into alpha-red-green-blue order; each channel is shifted unmasked, so expects
 * 0–255.
 */
package com.dralanor.scratch.viewmodel.color.impl;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class ColorRGBA extends ColorInt {

    public ColorRGBA(int red, int green, int blue, int alpha) {
        super(blue | (alpha << 24) | (green << 8) | (red << 16));
    }
}
