/*
 * Footer presenter that, once a listener attaches, first sets the action button title from the
 * current checkout step. It then subscribes to three sources. The first is availability for the
 * favourite store or postal code, which may replace the title. The second is the shopping cart:
 * each distinct cart is turned into footer rows by the totals reader, using the app language. The
 * third is connectivity, which disables the button when there is no internet. A button press is
 * only forwarded to the parent presenter, and only when one is present. Set the step before
 * attachListener, because the step is read only during attach.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterLineViewData;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterTotalsReader;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import java.util.List;

import javax.annotation.Nonnull;

public class ShoppingCartFooterPresenterImpl extends ChildPresenterImpl<ShoppingCartFooterPresenter.Listener, ShoppingCartFooterPresenter.Parent> implements ShoppingCartFooterPresenter {

    private final ShoppingCartService shoppingCartService;
    private final ApplicationContext applicationContext;
    private final SCRATCHConnectivityService connectivityService;
    private final ShoppingCartFooterTotalsReader totalsReader;
    private final LocalizedStringSource localizedStringSource;
    /**
     * Starts at INITIAL. It is read only by setStepButtonTitle during attachListener, so a later
     * change does not update the title until the listener is attached again.
     */
    private CheckoutStep nextStep;

    private final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;


    public ShoppingCartFooterPresenterImpl(ShoppingCartService shoppingCartService, ApplicationContext applicationContext, SCRATCHConnectivityService connectivityService, ShoppingCartFooterTotalsReader totalsReader, SCRATCHDispatchQueue uiQueue, VoilaAreaUseCaseBridge voilaAreaUseCaseBridge, LocalizedStringSource localizedStringSource) {
        super(uiQueue);
        this.shoppingCartService = shoppingCartService;
        this.applicationContext = applicationContext;
        this.connectivityService = connectivityService;
        this.totalsReader = totalsReader;
        this.voilaAreaUseCaseBridge = voilaAreaUseCaseBridge;
        this.localizedStringSource = localizedStringSource;
        this.nextStep = CheckoutStep.INITIAL;
    }

    @Override
    public void setNextCheckoutStep(CheckoutStep nextStep) {
        this.nextStep = nextStep;
    }

    @Override
    public CheckoutStep getNextCheckoutStep() {
        return nextStep;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);

        // The step title is set synchronously before the availability subscription. An
        // availability result delivered afterwards on the UI queue can therefore overwrite it.
        setStepButtonTitle(listener);

        observeIsSelectedFavoriteStoreInsideVoilaArea(listener);

        // distinctUntilChanged skips a cart equal to the previous one, so the totals are rebuilt
        // and displayed only when the cart actually changes. The callback reaches the reader and
        // the context through the presenter argument it is handed.
        safeObserve(shoppingCartService.shoppingCart().distinctUntilChanged(), new SafeListenerCallbackWithWeakParent<Cart, ShoppingCartFooterPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Cart event, @Nonnull ShoppingCartFooterPresenterImpl cartFooterPresenter) {
                // The reader receives the whole cart and the current application language, and it
                // returns the complete ordered row list for that cart.
                List<ShoppingCartFooterLineViewData> totals = cartFooterPresenter.totalsReader.getTotals(event, cartFooterPresenter.applicationContext.getLanguage());
                listener.displayTotals(totals);
            }
        }, this);

        safeObserve(connectivityService.getConnectionTypeObservable(), new SafeListenerCallbackWithWeakParent<SCRATCHConnectivityService.ConnectionType, ShoppingCartFooterPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHConnectivityService.ConnectionType event, @Nonnull ShoppingCartFooterPresenterImpl cartFooterPresenter) {
                // Every connection type except NO_INTERNET enables the action button.
                listener.setActionButtonEnabled(event != SCRATCHConnectivityService.ConnectionType.NO_INTERNET);
            }
        }, this);
    }

    /**
     * Results are delivered on the UI queue. Only the FAVORITE_STORE_POSTAL_CODE type changes the
     * title; any other type leaves the step-based title as it was.
     */
    private void observeIsSelectedFavoriteStoreInsideVoilaArea(Listener listener) {
        // The lambda holds the listener directly, so the subscription is tied to the subscription
        // manager that the next attach or a detach cancels.
        voilaAreaUseCaseBridge.availabilityForUserFavouriteStoreOrUserPostalCodeIfDefault()
                .observeOn(uiQueue)
                .subscribe(subscriptionManager, voilaAvailabilityCore -> {
                    if (voilaAvailabilityCore.getType() == VoilaAvailabilityTypeCore.FAVORITE_STORE_POSTAL_CODE) {
                        listener.setButtonTitle(localizedStringSource.get(LocalizedString.SHOPPING_LIST_IN_VOILA));
                    }
                });
    }

    /**
     * Maps the step to a title. PLACE_ORDER, CHECKOUT and CONFIRM each have their own string, and
     * INITIAL, PAYMENT_OPTIONS or any other step falls through to the go-to-payment title.
     */
    private void setStepButtonTitle(Listener listener) {
        if (this.getNextCheckoutStep() == CheckoutStep.PLACE_ORDER){
            listener.setButtonTitle(localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PAY));
        } else if (this.getNextCheckoutStep() == CheckoutStep.CHECKOUT){
            listener.setButtonTitle(localizedStringSource.get(LocalizedString.CHECKOUT));
        } else if (this.getNextCheckoutStep() == CheckoutStep.CONFIRM){
            listener.setButtonTitle(localizedStringSource.get(LocalizedString.ACTION_CONFIRM));
        }
        else {
            listener.setButtonTitle(localizedStringSource.get(LocalizedString.CHECKOUT_GO_TO_PAYMENT));
        }
    }

    @Override
    public void performAction() {
        // parent() can return null. In that case the press is dropped without any feedback to the
        // listener.
        ShoppingCartFooterPresenter.Parent parent = parent();
        if (parent != null) {
            parent.performFooterAction();
        }
    }
}
