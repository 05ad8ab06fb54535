/*
 * Read-only, serializable view data for a gift: display name, image and enabled flag.
 */
package com.pelranex.presenter.gift.viewData;

import com.pelranex.presenter.resources.Image;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface GiftViewData extends Serializable {

    @Nonnull String getDisplayName();

    @Nonnull Image getImage();

    boolean isEnabled();
}
