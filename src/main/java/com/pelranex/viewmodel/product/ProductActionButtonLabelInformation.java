/*
 * Immutable holder of a button label's text, color and hidden flag, set once in the constructor
 * and read back through getters.
 */
package com.pelranex.viewmodel.product;

import com.dralanor.scratch.viewmodel.color.Color;

import javax.annotation.Nonnull;

public class ProductActionButtonLabelInformation {
    @Nonnull
    private final String labelText;

    @Nonnull
    private final Color labelColor;

    /**
     * True means the label is hidden; text and color are still declared non-null even then.
     */
    private final boolean isLabelHidden;

    public ProductActionButtonLabelInformation(@Nonnull final String labelText, @Nonnull final Color labelColor, final boolean isLabelHidden) {
        this.labelText = labelText;
        this.labelColor = labelColor;
        this.isLabelHidden = isLabelHidden;
    }

    @Nonnull
    public String getLabelText() {
        return labelText;
    }

    @Nonnull
    public Color getLabelColor() {
        return labelColor;
    }

    public boolean isLabelHidden() {
        return isLabelHidden;
    }
}
