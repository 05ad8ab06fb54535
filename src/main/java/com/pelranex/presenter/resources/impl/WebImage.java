/*
 * Refers to an image by URL, with an optional LocalImageKey to use as its placeholder. Both fields
 * are final and are set only by the constructors.
 */
package com.pelranex.presenter.resources.impl;

import com.pelranex.presenter.resources.Image;
import com.pelranex.presenter.resources.LocalImageKey;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class WebImage implements Image {
    private final String imageUrl;
    private final LocalImageKey placeholder;

    public WebImage(@Nonnull String imageUrl, @Nullable LocalImageKey placeholder) {
        this.imageUrl = imageUrl;
        this.placeholder = placeholder;
    }

    /**
     * Same as passing a null placeholder to the two-argument constructor.
     */
    public WebImage(@Nonnull String imageUrl) {
        this.imageUrl = imageUrl;
        this.placeholder = null;
    }

    @Nonnull
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Null when no placeholder was given.
     */
    @Nullable
    public LocalImageKey getPlaceholder() {
        return placeholder;
    }
}
