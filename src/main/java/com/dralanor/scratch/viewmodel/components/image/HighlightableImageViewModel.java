/*
 * Extends the image contract with an optional highlighted image resource, which may be null.
 */
package com.dralanor.scratch.viewmodel.components.image;

import com.dralanor.scratch.viewmodel.ImageResource;

import javax.annotation.Nullable;

public interface HighlightableImageViewModel extends ImageViewModel {
    @Nullable ImageResource getHighlightedImageResource();
}
