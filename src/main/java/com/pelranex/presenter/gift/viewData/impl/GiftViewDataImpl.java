/*
 * Builds gift view data from a model Gift once, in the constructor, and then only hands back the
 * stored values. The name is made non-null, the image is a web image with a local fallback key,
 * and the enabled flag follows the gift's eligibility.
 */
package com.pelranex.presenter.gift.viewData.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.model.gift.Gift;
import com.pelranex.presenter.gift.viewData.GiftViewData;
import com.pelranex.presenter.resources.Image;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.presenter.resources.impl.WebImage;

import javax.annotation.Nonnull;

public class GiftViewDataImpl implements GiftViewData {

    private final String displayName;
    private final Image image;
    private final boolean isEnabled;

    public GiftViewDataImpl(Gift gift) {
        // defaultString keeps the @Nonnull promise of getDisplayName when the gift has no name.
        this.displayName = SCRATCHStringUtils.defaultString(gift.displayName());
        // Loads from the gift's URL, with the local CHECKOUT_WEEKLY_GIFT_PLACEHOLDER key paired in
        // as the local image.
        this.image = new WebImage(gift.imageUrl(), LocalImageKey.CHECKOUT_WEEKLY_GIFT_PLACEHOLDER);
        this.isEnabled = gift.isEligible();
    }

    @Nonnull
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Nonnull
    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }
}
