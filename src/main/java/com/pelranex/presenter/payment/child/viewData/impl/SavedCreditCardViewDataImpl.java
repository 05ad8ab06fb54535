/*
 * One saved-card row, with the card mask as display name and a brand image picked from the card
 * type, both fixed at construction. Equality covers both values, so the wallet presenter can tell
 * whether a refetched list matches the one on screen.
 */
package com.pelranex.presenter.payment.child.viewData.impl;

import com.pelranex.model.payment.SavedCard;
import com.pelranex.presenter.payment.child.viewData.CheckoutOnlinePaymentOptionViewData;
import com.pelranex.presenter.resources.Image;
import com.pelranex.presenter.resources.LocalImageKey;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SavedCreditCardViewDataImpl implements CheckoutOnlinePaymentOptionViewData {

    private final String number;
    private final Image image;

    public SavedCreditCardViewDataImpl(SavedCard card) {
        this.number = card.cardMask();
        this.image = getImageForCard(card);
    }

    @Nonnull
    @Override
    public String getDisplayName() {
        return number;
    }

    @Nullable
    @Override
    public Image getImage() {
        return image;
    }

    /**
     * VISA, MASTER_CARD and AMEX each map to their own image; any other type falls through to
     * null, which the interface allows and which equals and hashCode handle.
     */
    private Image getImageForCard(SavedCard card) {
        switch (card.cardType()) {
            case VISA:
                return LocalImageKey.CHECKOUT_PAYMENT_SAVED_CARD_VISA;
            case MASTER_CARD:
                return LocalImageKey.CHECKOUT_PAYMENT_SAVED_CARD_MC;
            case AMEX:
                return LocalImageKey.CHECKOUT_PAYMENT_SAVED_CARD_AMEX;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SavedCreditCardViewDataImpl that = (SavedCreditCardViewDataImpl)o;

        if (!number.equals(that.number)) return false;
        // Null-safe image check: two rows with the same mask and both images null are equal.
        return image != null ? image.equals(that.image) : that.image == null;
    }

    @Override
    public int hashCode() {
        int result = number.hashCode();
        // Mixes both fields the same way equals compares them; a mask hash h with no image gives
        // 31 * h.
        result = 31 * result + (image != null ? image.hashCode() : 0);
        return result;
    }
}
