/*
 * The add-new-card row appended after the saved cards in the wallet list, with a localized title
 * and no image.
 */
package com.pelranex.presenter.payment.child.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.payment.child.viewData.CheckoutOnlinePaymentOptionViewData;
import com.pelranex.presenter.resources.Image;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AddNewCardViewDataImpl extends InjectableViewData implements CheckoutOnlinePaymentOptionViewData {
    transient LocalizedStringSource localizedStringSource;

    /**
     * Runs after the InjectableViewData constructor, so localizedStringSource must hold a value by
     * then; that field has no initializer, so a value set during the superclass constructor is
     * kept.
     */
    private final String title = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_ONLINE_ADD_NEW_CARD);

    @Nonnull
    @Override
    public String getDisplayName() {
        return title;
    }

    @Nullable
    @Override
    public Image getImage() {
        return null;
    }

    /**
     * Equality and hash use the title alone, so two instances built with the same localized text
     * are equal, which lets a refetched list compare equal to the one already displayed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AddNewCardViewDataImpl that = (AddNewCardViewDataImpl)o;
        return title.equals(that.title);
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }
}
