/*
 * Holds a color as a fixed int. Instances are equal exactly when their ints match, and the int
 * itself is the hash code.
 */
package com.dralanor.scratch.viewmodel.color.impl;

import com.dralanor.scratch.viewmodel.color.Color;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class ColorInt implements Color {
    private final int color;

    public ColorInt(int color) {
        this.color = color;
    }

    @Override
    public int getIntValue() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets ColorHex and ColorRGBA instances compare equal to any ColorInt holding
        // the same value.
        if (!(o instanceof ColorInt)) {
            return false;
        }
        ColorInt ci = (ColorInt) o;
        return color == ci.color;
    }

    @Override
    public int hashCode() {
        return color;
    }
}
