/*
 * A screen view model that also exposes a non-null footer action button.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;

import javax.annotation.Nonnull;

public interface ScreenWithFooterActionViewModel extends ScreenViewModel {
    @Nonnull
    ButtonViewModel getBottomActionButton();
}
