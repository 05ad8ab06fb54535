/*
 * Fetches the customer's saved payment cards for the current shopping cart. getSavedCards creates
 * and returns an observable at once, takes the first cart the shopping-cart service emits, and
 * passes it to fetchSavedCards. That method queries the payment HTTP factory with the cart's scope
 * id and customer id and maps the response either to the card list or to a fixed error.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.ecom.payment.online.CheckoutOnlinePaymentHttpFactory;
import com.pelranex.api.ecom.payment.online.GetSavedCardsResponse;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.model.Cart;
import com.pelranex.model.payment.SavedCard;
import com.pelranex.service.ecom.checkout.CheckoutOnlinePaymentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutOnlinePaymentServiceImpl implements CheckoutOnlinePaymentService {

    private final CheckoutOnlinePaymentHttpFactory httpFactory;
    private final ShoppingCartService shoppingCartService;

    public CheckoutOnlinePaymentServiceImpl(CheckoutOnlinePaymentHttpFactory httpFactory, ShoppingCartService shoppingCartService) {
        this.httpFactory = httpFactory;
        this.shoppingCartService = shoppingCartService;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<SavedCard>>> getSavedCards() {
        // Receives no event in this method; only the callback in fetchSavedCards fills it.
        SCRATCHObservableImpl<SCRATCHOperationResult<List<SavedCard>>> observable = new SCRATCHObservableImpl<>(true);

        // first() limits this to one cart, so later cart changes do not trigger further card
        // requests.
        shoppingCartService.shoppingCart()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutOnlinePaymentServiceImpl>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, Cart cart, CheckoutOnlinePaymentServiceImpl parent) {
                        parent.fetchSavedCards(cart, observable);
                    }
                });

        return observable;
    }

    private void fetchSavedCards(Cart cart, SCRATCHObservableImpl<SCRATCHOperationResult<List<SavedCard>>> observable) {
        // Unlike the cart lookup, no first() is applied here, so each finish event the request
        // emits is mapped and forwarded.
        httpFactory.getSavedCards(cart.scopeId(), cart.customerId())
                .didFinishEvent()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<GetSavedCardsResponse>, CheckoutOnlinePaymentServiceImpl>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<GetSavedCardsResponse> result, CheckoutOnlinePaymentServiceImpl parent) {
                        if (result.isSuccess()) {
                            // Only the cards list of the response is forwarded.
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(result.getSuccessValue().cards()));
                        } else {
                            // Any failure, whatever its cause, becomes one fixed error code and
                            // message.
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(ErrorConstants.CHECKOUT_ONLINE_PAYMENT_CANT_FETCH_SAVED_CARDS, "Couldn't fetch the user's saved cards")));
                        }
                    }
                });
    }
}
