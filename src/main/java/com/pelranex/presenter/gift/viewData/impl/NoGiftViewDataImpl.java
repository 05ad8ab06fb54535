/*
 * View data for the "no gift" choice, with a localized name, a local image and a flag that is
 * always enabled. The name is resolved once, in the constructor, from the injected
 * LocalizedStringSource.
 */
package com.pelranex.presenter.gift.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.gift.viewData.GiftViewData;
import com.pelranex.presenter.resources.Image;
import com.pelranex.presenter.resources.LocalImageKey;

import javax.annotation.Nonnull;

public class NoGiftViewDataImpl extends InjectableViewData implements GiftViewData {

    /**
     * Package-private so NoGiftViewDataImpl_ItchInjector can assign it; it has to hold a value
     * before the constructor reads it.
     */
    LocalizedStringSource localizedStringSource;

    private final String displayName;
    private final Image image;

    public NoGiftViewDataImpl() {
        super();
        // Runs right after super(), so localizedStringSource must already have been set when this
        // line executes.
        this.displayName = localizedStringSource.get(LocalizedString.CHECKOUT_WEEKLY_GIFT_NO_GIFT_NAME);
        this.image = LocalImageKey.CHECKOUT_WEEKLY_GIFT_NO_GIFT;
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
        return true;
    }
}
