/*
 * Read-only contract for a button's view model: an optional title, images and tap action, plus a
 * non-null selection flag, on top of ControlViewModel.
 */
package com.dralanor.scratch.viewmodel.components.control.button;

import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ButtonViewModel extends ControlViewModel {
    @Nullable
    String getTitle();

    @Nullable
    ImageResource getImageResource();

    @Nullable
    ImageResource getBackgroundImageResource();

    @Nonnull
    Boolean isSelected();

    /**
     * A null tap means the button has no action to run.
     */
    @Nullable
    Action getTap();
}
