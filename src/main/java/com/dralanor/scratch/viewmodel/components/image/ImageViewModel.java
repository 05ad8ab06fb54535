/*
 * Base contract for an image component: it exposes one image resource, which may be null, on top
 * of ComponentViewModel.
 */
package com.dralanor.scratch.viewmodel.components.image;

import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import javax.annotation.Nullable;

public interface ImageViewModel extends ComponentViewModel {
    @Nullable ImageResource getImageResource();
}
