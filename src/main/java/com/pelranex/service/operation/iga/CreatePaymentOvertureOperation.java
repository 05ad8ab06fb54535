/*
 * Creates a payment for a cart through an HTTP operation. The cart is not a constructor argument.
 * It arrives through setCart from CartSerialOperation and must be set before internalRun, which
 * reads its total, scope id, customer id and name. internalRun builds the request from the payment
 * method, the optional billing address, a culture name derived from the application language, and
 * the cart total. dispatchComposedOperationResult then lets the factory's createPayment operation
 * supply this operation's result.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.UpdateCartPaymentRequestImpl;
import com.pelranex.service.operation.ComposableOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.util.AddressUtil;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CreatePaymentOvertureOperation extends ComposableOperation<Cart> implements CartSerialOperation {
    private static final String TAG = CreatePaymentOvertureOperation.class.getName();

    private final PaymentMethod paymentMethod;

    @Nullable
    private final Address billingAddress;

    private final ShoppingCartHttpOperationFactory cartHttpOperationFactory;

    private final ApplicationContext applicationContext;

    /**
     * Null until setCart is called; it is not final because it arrives after construction.
     */
    private Cart cart;

    public CreatePaymentOvertureOperation(@Nullable Address billingAddress,
                                          PaymentMethod paymentMethod,
                                          ApplicationContext applicationContext,
                                          ShoppingCartHttpOperationFactory cartHttpOperationFactory) {
        this.billingAddress = billingAddress;
        this.paymentMethod = paymentMethod;
        this.applicationContext = applicationContext;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
    }

    @Override
    public void internalRun() {
        SCRATCHLogger.d(TAG, "Creating payment...");

        // The culture name is computed from the application language when the operation runs, not
        // when it is constructed.
        UpdateCartPaymentRequestImpl request = UpdateCartPaymentRequestImpl.builder()
                .billingAddress(AddressUtil.getNullSafeAddressCopyWithoutId(billingAddress))
                .paymentMethodId(paymentMethod.id())
                .paymentProviderName(paymentMethod.paymentProviderName())
                .cultureName(CultureHelper.languageToCulture(applicationContext.getLanguage()))
                .cartTotal(cart.total())
                .build();

        if (billingAddress != null) {
            SCRATCHLogger.d(TAG, "Billing address: " + billingAddress);
        } else {
            SCRATCHLogger.d(TAG, "No billing address");
        }

        SCRATCHLogger.d(TAG, "Payment method: " + paymentMethod);

        // The scope id, customer id and cart name identify the cart in the createPayment call.
        dispatchComposedOperationResult(cartHttpOperationFactory.createPayment(cart.scopeId(), cart.customerId(), cart.name(), request));
    }

    @Override
    public void setCart(Cart cart) {
        this.cart = cart;
    }
}
