/*
 * Extends the label model with a nullable price string and a non-null weighted-price flag.
 */
package com.pelranex.viewmodel.product;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ProductPriceLabelViewModel extends LabelViewModel {
    @Nullable
    public String getPrice();

    @Nonnull
    public Boolean isWeighted();
}
