/*
 * Serializable description of a popup: a required image and body text, an optional title, up to
 * two optional action labels, and flags for several actions and for dismissal.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.presenter.resources.Image;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ThemedPopupViewData extends Serializable {

    @Nonnull
    Image getImage();

    @Nullable
    String getTitle();

    @Nonnull
    String getContent();


    @Nullable
    String getPrimaryActionText();

    @Nullable
    String getSecondaryActionText();

    boolean hasMultipleActions();

    boolean canBeDismissed();
}
