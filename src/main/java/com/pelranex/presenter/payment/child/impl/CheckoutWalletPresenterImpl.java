/*
 * Drives the checkout wallet view. On attach it shows placeholders, fetches the saved cards from
 * CheckoutService and shows the terms and conditions. A successful fetch turns each card into a
 * row and appends an add-new-card row when at least one card exists. It redisplays the list only
 * when it differs from the one on screen, then picks a selection and shows or hides the new-card
 * section. The selected index, the fetched cards and the displayed list are shared state read
 * later by the token and terms getters. A failed fetch shows a localized error, and retry() runs
 * the same path again.
 */
package com.pelranex.presenter.payment.child.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.payment.SavedCard;
import com.pelranex.presenter.AnimationListener;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.payment.child.CheckoutWalletPresenter;
import com.pelranex.presenter.payment.child.viewData.CheckoutOnlinePaymentOptionViewData;
import com.pelranex.presenter.payment.child.viewData.impl.AddNewCardViewDataImpl;
import com.pelranex.presenter.payment.child.viewData.impl.CheckoutOnlinePaymentTermsConditionsViewDataImpl;
import com.pelranex.presenter.payment.child.viewData.impl.SavedCreditCardViewDataImpl;
import com.pelranex.service.ecom.checkout.CheckoutService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CheckoutWalletPresenterImpl extends ChildPresenterImpl<CheckoutWalletPresenter.Listener, CheckoutWalletPresenter.Parent> implements CheckoutWalletPresenter {
    /**
     * Marks "no selection" for currentlySelectedIndex and "no default card" for
     * defaultSavedCardIndex; no list index is negative, so it can't clash with a real row.
     */
    private static final int UNDEFINED = -1;

    private final CheckoutService checkoutService;
    private final LocalizedStringSource localizedStringSource;

    /**
     * Reset on each fetch. Stays UNDEFINED when the fetched list has no default card.
     */
    private int defaultSavedCardIndex = UNDEFINED;
    /**
     * Row index in currentlyDisplayedSavedCardViewDataList, picked by the user or automatically;
     * it equals savedCards.size() when the add-new-card row is chosen and goes back to UNDEFINED
     * whenever a different list is displayed.
     */
    private int currentlySelectedIndex = UNDEFINED;
    private boolean areTermsAndConditionsAccepted = false;

    /**
     * Null until the first successful fetch, then the list from the latest fetch; isNewCardIndex
     * reports false while it is null.
     */
    private List<SavedCard> savedCards = null;
    /**
     * Null until a fetch succeeds; after that, placeholders are no longer shown and an equal list
     * is not redisplayed.
     */
    private List<CheckoutOnlinePaymentOptionViewData> currentlyDisplayedSavedCardViewDataList = null;

    public CheckoutWalletPresenterImpl(CheckoutService checkoutService, LocalizedStringSource localizedStringSource, SCRATCHDispatchQueue dispatchQueue) {
        super(dispatchQueue);
        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(CheckoutWalletPresenter.Listener listener) {
        // Attached before fetching, because the fetch steps reach the listener through
        // strongListener() and skip their UI calls when it gives null.
        super.attachListener(listener);
        tryFetchSavedCardsAndUpdateUi();
        // Terms are shown on every attach, whether or not the card fetch succeeds.
        listener.displayTermsAndConditions(new CheckoutOnlinePaymentTermsConditionsViewDataImpl());
    }

    @Override
    public void retry() {
        // Placeholders reappear only if no list has been displayed yet, so a retry after an
        // earlier success keeps the old rows on screen until the new result arrives.
        tryFetchSavedCardsAndUpdateUi();
    }

    @Override
    public void selectOption(int selectedIndex) {
        currentlySelectedIndex = selectedIndex;
        // Passing true asks for focus to move to the new-card form once the section's animation
        // ends, if the add-new-card row is still selected at that point.
        setNewCardSectionVisibleIfNeeded(true);
    }

    @Override
    public String getSelectedCardToken() {
        // With cards A and B the rows are [A, B, add new]; index 0 or 1 returns that card's token,
        // and index 2 is the new-card row, so the method gives null.
        if (!isNewCardIndex(currentlySelectedIndex)) {
            return savedCards.get(currentlySelectedIndex).paymentToken();
        }
        return null;
    }

    @Override
    public boolean hasNewCardSelected() {
        return isNewCardIndex(currentlySelectedIndex);
    }

    @Override
    public boolean areTermsAndConditionsAccepted() {
        return areTermsAndConditionsAccepted;
    }

    @Override
    public void setAcceptTermsAndConditionsChecked(boolean isChecked) {
        areTermsAndConditionsAccepted = isChecked;
    }

    private void tryFetchSavedCardsAndUpdateUi() {
        displayPlaceholdersIfNeeded();
        fetchSavedCardsAndUpdateUi();
    }

    private void fetchSavedCardsAndUpdateUi() {
        // Only a success value reaches updateUi; a failed result leaves all state as it is and
        // shows a localized fetch error.
        safeObserve(checkoutService.getSavedCards().first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<List<SavedCard>>, CheckoutWalletPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<List<SavedCard>> result, @Nonnull CheckoutWalletPresenterImpl presenter) {
                if (result.isSuccess()) {
                    presenter.updateUi(result);
                } else {
                    listener.displayError(presenter.localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_ERROR_FETCH_SAVED_CARDS));
                }
            }
        }, this);
    }

    private void updateUi(SCRATCHOperationResult<List<SavedCard>> result) {
        // Replaces the previous cards, so every index from here on is measured against this list.
        savedCards = result.getSuccessValue();

        List<CheckoutOnlinePaymentOptionViewData> newSavedCardViewDataList = new ArrayList<CheckoutOnlinePaymentOptionViewData>(savedCards.size());
        // Cleared before the scan so a default from an earlier fetch can't survive; if several
        // cards are marked default, the last one wins.
        defaultSavedCardIndex = UNDEFINED;
        for (int i = 0; i < savedCards.size(); i++) {
            SavedCard card = savedCards.get(i);
            newSavedCardViewDataList.add(new SavedCreditCardViewDataImpl(card));
            if (card.isDefault()) {
                defaultSavedCardIndex = i;
            }
        }

        // The add-new-card row is added only when at least one card exists; with no cards the list
        // stays empty and isNewCardIndex treats the UNDEFINED selection as the new card.
        if (SCRATCHCollectionUtils.isNotEmpty(newSavedCardViewDataList)) {
            newSavedCardViewDataList.add(new AddNewCardViewDataImpl());
        }

        // Comparison uses the rows' equals methods (mask and image, or title), so an unchanged
        // refetch keeps the current selection and skips redisplay; any difference resets the
        // selection because old indexes may now point at other rows.
        if (currentlyDisplayedSavedCardViewDataList == null || !currentlyDisplayedSavedCardViewDataList.equals(newSavedCardViewDataList)) {
            currentlySelectedIndex = UNDEFINED;

            CheckoutWalletPresenter.Listener listener = strongListener();
            if (listener != null) {
                listener.displaySavedCreditCards(newSavedCardViewDataList);
            }

            currentlyDisplayedSavedCardViewDataList = newSavedCardViewDataList;
        }

        // Runs after the possible reset so a cleared selection is filled again: cards [A,
        // B(default)] give rows [A, B, add new] and select index 1, and with no default card index
        // 0 is selected.
        updateCurrentSelectionIfNeeded();
        // False, so after a fetch the section is shown or hidden without moving focus.
        setNewCardSectionVisibleIfNeeded(false);
    }

    private void updateCurrentSelectionIfNeeded() {
        if (shouldAutomaticallySelectCard()) {
            currentlySelectedIndex = (defaultSavedCardIndex != UNDEFINED ? defaultSavedCardIndex : 0);
            CheckoutWalletPresenter.Listener listener = strongListener();
            if (listener != null) {
                listener.selectOption(currentlySelectedIndex);
            }
        }
    }

    private void setNewCardSectionVisibleIfNeeded(final boolean automaticallyFocusNewCardIfNeeded) {
        final CheckoutWalletPresenter.Listener listener = strongListener();
        if (listener != null) {
            listener.setNewCardSectionVisible(isNewCardIndex(currentlySelectedIndex), new AnimationListener<CheckoutWalletPresenterImpl>(this) {
                @Override
                public void onCompleted(CheckoutWalletPresenterImpl presenter) {
                    // Reads the presenter's index at completion rather than at call time, because
                    // the user may pick another row while the animation runs.
                    if (automaticallyFocusNewCardIfNeeded && isNewCardIndex(presenter.currentlySelectedIndex)) {
                        listener.moveFocusToNewCardSection();
                    }
                }
            });
        }
    }

    private boolean shouldAutomaticallySelectCard() {
        // True only when nothing is selected and the displayed list has rows; an empty list,
        // meaning no cards, leaves UNDEFINED in place.
        return (currentlySelectedIndex == UNDEFINED && SCRATCHCollectionUtils.isNotEmpty(currentlyDisplayedSavedCardViewDataList));
    }

    private void displayPlaceholdersIfNeeded() {
        CheckoutWalletPresenter.Listener listener = strongListener();
        if (listener != null && currentlyDisplayedSavedCardViewDataList == null) {
            listener.showPlaceholders();
        }
    }

    /**
     * With 2 saved cards index 2 counts as the new card; with 0 saved cards UNDEFINED counts.
     */
    private boolean isNewCardIndex(int index) {
        // Without saved cards, no option is shown to select, so currentlySelectedIndex stays UNDEFINED
        return savedCards == null ? false : ((index == savedCards.size()) || (index == UNDEFINED && savedCards.isEmpty()));
    }
}
