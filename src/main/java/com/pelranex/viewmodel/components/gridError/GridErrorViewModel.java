package com.pelranex.viewmodel.components.gridError;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import javax.annotation.Nonnull;

/**
 * Informs the user about an error
 */
public abstract class GridErrorViewModel implements ComponentViewModel {
    /**
     * An image illustrating the error
     */
    @Nonnull
    public abstract ImageViewModel getImage();

    /**
     * A text with a description of the error
     */
    @Nonnull
    public abstract LabelViewModel getText();
}
