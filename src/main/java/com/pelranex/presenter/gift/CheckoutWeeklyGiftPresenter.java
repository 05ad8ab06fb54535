/*
 * Presenter contract for the checkout weekly-gift picker. The view selects a gift by its position
 * in the displayed list and can retry the fetch. The listener receives the list, errors and the
 * index to mark as selected, and the parent is told about availability changes and failed
 * redemptions.
 */
package com.pelranex.presenter.gift;

import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.gift.viewData.GiftViewData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutWeeklyGiftPresenter extends ChildPresenter<CheckoutWeeklyGiftPresenter.Listener, CheckoutWeeklyGiftPresenter.Parent> {
    void selectGift(int giftIndex);
    boolean hasGiftsAvailable();
    void retry();

    @ParametersAreNonnullByDefault
    interface Listener {
        void displayWeeklyGifts(@Nonnull List<GiftViewData> viewDatas);
        void displayError(@Nonnull String message);
        void selectGift(int index);
    }

    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {
        void onFailedToRedeemWeeklyGift(@Nonnull String message);
        void onGiftsAvailabilityChange(boolean hasGiftsAvailable);
    }
}
