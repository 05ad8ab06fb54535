/*
 * Updates the cart's first payment on the server with a new payment method and an optional billing
 * address, then dispatches the HTTP operation's composed result. setCart must be called before
 * running. A cart without a payment yields a CART_NO_PAYMENT_TO_UPDATE error and no request. The
 * request is addressed by shopping cart scope, customer id, cart name and the first payment's id.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.UpdateCartPaymentRequestImpl;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.operation.ComposableOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.util.AddressUtil;

import javax.annotation.Nullable;

/**
 * Update payment to the current shopping cart using new payment method and billing address
 */
@FieldsAndParametersAreNonnullByDefault
public class UpdateCartPaymentOperation extends ComposableOperation<Cart> implements CartSerialOperation {
    private static final String TAG = UpdateCartPaymentOperation.class.getName();
    @Nullable
    private Cart cart;

    /**
     * May be null, for example when only the method changes. It goes to
     * AddressUtil.getNullSafeAddressCopyWithoutId as is.
     */
    @Nullable
    private final Address billingAddress;
    private final PaymentMethod paymentMethod;
    private final ItchPropertyResolver propertyResolver;
    private final ShoppingCartHttpOperationFactory cartHttpOperationFactory;
    private final CartScopeProvider scopeProvider;

    public UpdateCartPaymentOperation(@Nullable Address billingAddress,
                                      PaymentMethod paymentMethod,
                                      ItchPropertyResolver propertyResolver,
                                      ShoppingCartHttpOperationFactory cartHttpOperationFactory,
                                      CartScopeProvider scopeProvider) {
        this.billingAddress = billingAddress;
        this.paymentMethod = paymentMethod;
        this.propertyResolver = propertyResolver;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public void internalRun() {
        // Precondition: setCart must come first, otherwise running fails with
        // IllegalStateException.
        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        SCRATCHLogger.d(TAG, "Updating payment method with " + paymentMethod.paymentProviderName() + ", " + paymentMethod.type());
        if (cart.hasPayment()) {

            UpdateCartPaymentRequestImpl updateCartPaymentRequest = new UpdateCartPaymentRequestImpl();
            // The culture name comes from resolving the "{cultureName}" property expression
            // through the injected resolver.
            updateCartPaymentRequest.setCultureName(propertyResolver.resolve("{cultureName}"));
            // The address copy sent has no id, built by AddressUtil from the possibly null billing
            // address.
            updateCartPaymentRequest.setBillingAddress(AddressUtil.getNullSafeAddressCopyWithoutId(billingAddress));
            updateCartPaymentRequest.setPaymentProviderName(paymentMethod.paymentProviderName());
            updateCartPaymentRequest.setPaymentMethodId(paymentMethod.id());
            // The total sent is the one on the cart given to setCart, so it reflects the cart as
            // of that call.
            updateCartPaymentRequest.setCartTotal(cart.total());

            final String scope = scopeProvider.getShoppingCartScope();
            // Safe to index because hasPayment was checked above. Only the first payment is
            // updated.
            final String paymentId = this.cart.payments().get(0).id();
            // The HTTP update operation is dispatched as a composed result, so its success or
            // error becomes this operation's result.
            dispatchComposedOperationResult(cartHttpOperationFactory.updatePayment(scope, cart.customerId(), cart.name(), paymentId, updateCartPaymentRequest));
        } else {
            // Without a payment there is no payment id to address, so an error result is
            // dispatched instead of a request.
            dispatchOperationResultWithError(new SCRATCHError(ErrorConstants.CART_NO_PAYMENT_TO_UPDATE, "Shopping cart doesn't contain any payment"));
        }
    }

    @Override
    public void setCart(Cart cart) {
        this.cart = cart;
    }
}
