/*
 * Changes the billing address attached to the cart's first payment while keeping that payment's
 * method, by delegating to UpdateCartPaymentOperation. setCart must be called before running.
 * internalRun then builds the delegate from the new address, the existing payment method and the
 * shared resolver, HTTP factory and scope provider. It gives the delegate the same cart and
 * dispatches the delegate's composed result. A cart without a payment instead yields a
 * CART_NO_PAYMENT_TO_UPDATE error.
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
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.operation.ComposableOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;

import javax.annotation.Nullable;

/**
 * Update the billing address of the shopping cart
 */
@FieldsAndParametersAreNonnullByDefault
public class UpdateBillingAddressOperation extends ComposableOperation<Cart> implements CartSerialOperation {
    private static final String TAG = UpdateBillingAddressOperation.class.getName();
    /**
     * Null until setCart is called, and checked at the start of internalRun.
     */
    @Nullable
    private Cart cart;
    private final Address billingAddress;
    private final ItchPropertyResolver propertyResolver;
    private final ShoppingCartHttpOperationFactory cartHttpOperationFactory;
    private final CartScopeProvider scopeProvider;


    public UpdateBillingAddressOperation(Address billingAddress,
                                         ItchPropertyResolver propertyResolver,
                                         ShoppingCartHttpOperationFactory cartHttpOperationFactory,
                                         CartScopeProvider scopeProvider) {
        this.billingAddress = billingAddress;
        this.propertyResolver = propertyResolver;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public void internalRun() {
        // This logs before the cart check runs, so the message also appears for a run that then
        // throws.
        SCRATCHLogger.d(TAG, "Updating billing address with " + billingAddress.name() + "...");
        // Precondition: setCart must come first, otherwise running fails with
        // IllegalStateException.
        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        if (cart.hasPayment()) {
            // Only the first payment's method is reused and updated; any later payments are not
            // touched.
            Cart.Payment payment = this.cart.payments().get(0);
            UpdateCartPaymentOperation updateCartPaymentOperation = new UpdateCartPaymentOperation(
                    billingAddress, payment.paymentMethod(), propertyResolver, cartHttpOperationFactory, scopeProvider
            );

            // The delegate keeps its own cart field and throws if run without one, so it must
            // receive the cart before it is dispatched.
            updateCartPaymentOperation.setCart(this.cart);
            // The delegate's result, a server-updated cart or an error, becomes this operation's
            // result.
            dispatchComposedOperationResult(updateCartPaymentOperation);
        } else {
            // Without a payment there is no payment id to update, so an error result is dispatched
            // with no server call.
            dispatchOperationResultWithError(new SCRATCHError(ErrorConstants.CART_NO_PAYMENT_TO_UPDATE, "Shopping cart doesn't contain any payment"));
        }
    }

    @Override
    public void setCart(Cart cart) {
        this.cart = cart;
    }
}
