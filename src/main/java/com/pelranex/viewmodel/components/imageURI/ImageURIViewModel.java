/*
 * Read access to an image component's URI, placeholder, aspect ratio and scale type, each of which
 * may be null.
 */
package com.pelranex.viewmodel.components.imageURI;

import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import javax.annotation.Nullable;

public interface ImageURIViewModel extends ComponentViewModel {
    @Nullable
    String getImageURI();
    @Nullable
    ImageResource getPlaceholderImage();
    @Nullable
    Float getAspectRatio();
    @Nullable
    ScaleType getScaleType();
}
