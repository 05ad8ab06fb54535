/*
 * Represents a color that can be read back as one int value.
 */
package com.dralanor.scratch.viewmodel.color;

public interface Color {
    int getIntValue();
}
