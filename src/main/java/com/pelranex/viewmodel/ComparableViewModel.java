package com.pelranex.viewmodel;

import javax.annotation.Nonnull;

/**
 * Items are compared in two steps: getIdentifier tells whether two items are the same item, and
 * hasEqualContent tells whether it needs redrawing.
 */
public abstract class ComparableViewModel {
    /**
     * A lightweight and non-leaky object that uniquely identifies the item.
     */
    @Nonnull
    abstract public Object getIdentifier();

    /**
     * Determines if this view model has content that is considered to be equal to the one passed as parameter.
     */
    abstract public boolean hasEqualContent(@Nonnull Object o);
}
