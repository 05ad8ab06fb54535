/*
 * Attaches a payment token to the cart on the server and yields the cart the response carries.
 * internalRun needs the cart from setCart. From it, the token, the single-use flag and a culture
 * derived from the current language, it builds an AddPaymentTokenRequestImpl. It then starts the
 * HTTP operation in the cart's scope with a Paysafe error-mapping strategy. The result consumer
 * turns the HTTP outcome into success, the reported errors, or one fixed cart-service error.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.ecom.payment.online.AddPaymentTokenRequestImpl;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.api.overture.errormapper.PaysafePaymentErrorMappingStrategy;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.LanguageProvider;
import com.pelranex.model.Cart;
import com.pelranex.service.operation.Operation;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.util.Util;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class AddPaymentTokenOvertureOperation extends Operation<Cart> implements CartSerialOperation {
    /**
     * Log tag shared by the debug lines and by the error printing in the result consumer.
     */
    private static final String TAG = AddPaymentTokenOvertureOperation.class.getName();

    @Nullable
    private Cart cart;

    private final String token;
    /**
     * Sent as the single-use flag: a new card's token is marked single use and a saved card's is
     * not.
     */
    private final boolean isNewCard;
    private final LanguageProvider languageProvider;
    private final ShoppingCartHttpOperationFactory cartHttpOperationFactory;

    public AddPaymentTokenOvertureOperation(final String token,
                                            final boolean isNewCard,
                                            final LanguageProvider languageProvider,
                                            final ShoppingCartHttpOperationFactory cartHttpOperationFactory) {
        this.token = token;
        this.isNewCard = isNewCard;
        this.languageProvider = languageProvider;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
    }

    @Override
    public void internalRun() {
        // Without a cart there is no name, customer id or scope for the request, so the run fails
        // fast with IllegalStateException.
        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        // The language is read at run time, so the culture reflects the language current when the
        // operation runs, not when it was built.
        final String culture = CultureHelper.languageToCulture(languageProvider.getLanguage());

        final AddPaymentTokenRequestImpl addPaymentTokenRequest = new AddPaymentTokenRequestImpl();
        addPaymentTokenRequest.setCartName(cart.name());
        addPaymentTokenRequest.setCultureName(culture);
        addPaymentTokenRequest.setCustomerId(cart.customerId());
        addPaymentTokenRequest.setIsSingleUseToken(isNewCard);
        addPaymentTokenRequest.setToken(token);

        // The debug lines record customer id, flag and culture; the token value itself is not
        // written to the log.
        SCRATCHLogger.d(TAG, "Adding payment token");
        SCRATCHLogger.d(TAG, "Customer id: " + cart.customerId());
        SCRATCHLogger.d(TAG, "Is single use token: " + Util.yesOrNo(isNewCard));
        SCRATCHLogger.d(TAG, "Culture: " + culture);

        // The scope id comes from the cart, while the request body carries the cart name and
        // customer id.
        final SCRATCHHttpOperation<Cart> operation = cartHttpOperationFactory.addPaymentToken(cart.scopeId(), addPaymentTokenRequest);
        // Set before start, so the mapping strategy is in place before the response is handled.
        operation.setErrorMappingStrategy(new PaysafePaymentErrorMappingStrategy());
        // Subscribing before start makes sure the listener exists when the operation finishes. The
        // consumer receives this operation as its second argument.
        operation.didFinishEvent().subscribe(subscriptionManager, this, new AddPaymentTokenResultConsumer());
        operation.start();
    }

    @Override
    public void setCart(final Cart cart) {
        this.cart = cart;
    }

    /**
     * Static, with the operation passed to accept, so it holds no reference to an outer instance.
     */
    private static class AddPaymentTokenResultConsumer implements SCRATCHConsumer2<SCRATCHOperationResult<Cart>, AddPaymentTokenOvertureOperation> {
        @Override
        public void accept(final SCRATCHOperationResult<Cart> cartOperationResult, final AddPaymentTokenOvertureOperation operation) {
            if (cartOperationResult.isSuccess()) {
                operation.dispatchSuccess(cartOperationResult.getSuccessValue());
            } else if (cartOperationResult.hasErrors()) {
                operation.dispatchOperationResultWithErrors(cartOperationResult.getErrors());
            } else {
                // A failure with no error list is printed, then reported as the single
                // CART_SERVICE_FAILED_ADD_PAYMENT_TOKEN error, so the caller still receives a
                // cause.
                HttpHelper.printErrors(TAG, cartOperationResult);
                operation.dispatchOperationResultWithError(new SCRATCHError(ErrorConstants.CART_SERVICE_FAILED_ADD_PAYMENT_TOKEN, "Failed to add payment token to cart"));
            }
        }
    }
}
