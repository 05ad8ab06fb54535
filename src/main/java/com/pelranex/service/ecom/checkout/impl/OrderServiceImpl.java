/*
 * Completes checkout for the current cart through one of two HTTP endpoints and returns the
 * resulting order as a promise. completeCheckout takes the first cart value and lets
 * performCompleteCheckout choose the online-payment or the standard path from that cart. On
 * success it triggers a cart refresh and resolves with the order; on failure it reports the error
 * and rejects with it. Both paths start their operation through the same subscription manager,
 * which is a field of this service.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.OrderHttpOperationFactory;
import com.pelranex.api.overture.errormapper.PaysafePaymentErrorMappingStrategy;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.error.NativeCheckoutError;
import com.pelranex.model.Cart;
import com.pelranex.model.CompleteCheckoutMobileRequestImpl;
import com.pelranex.model.CompleteCheckoutRequestImpl;
import com.pelranex.model.CompleteCheckoutResponse;
import com.pelranex.model.Order;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.ecom.checkout.OrderService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

@FieldsAndParametersAreNonnullByDefault
public class OrderServiceImpl implements OrderService {

    /**
     * One manager for the whole service, passed to every operation this class starts.
     */
    private final SCRATCHSubscriptionManager objectLifecycleBoundSubscriptionManager = new SCRATCHSubscriptionManager();

    private final ShoppingCartService shoppingCartService;
    private final OrderHttpOperationFactory httpOperationFactory;
    private final ErrorReportingService errorReportingService;
    private final ApplicationContext applicationContext;

    public OrderServiceImpl(OrderHttpOperationFactory httpOperationFactory,
                            ShoppingCartService shoppingCartService,
                            ApplicationContext applicationContext,
                            ErrorReportingService errorReportingService) {
        this.shoppingCartService = shoppingCartService;
        this.httpOperationFactory = httpOperationFactory;
        this.errorReportingService = errorReportingService;
        this.applicationContext = applicationContext;
    }

    /**
     * The cart is read once at call time; an error from either checkout path reaches
     * reportCompleteCheckoutFailed, which keeps the promise rejected.
     */
    @Override
    public SCRATCHPromise<Order> completeCheckout() {
        return SCRATCHPromise.fromSingle(shoppingCartService.shoppingCart().first())
                .onSuccessReturn(performCompleteCheckout())
                .thenReturn(refreshShoppingCart(), reportCompleteCheckoutFailed());
    }


    /**
     * The refresh is started but not awaited; the same order resolves immediately, whatever the
     * refresh does.
     */
    private SCRATCHFunction<Order, SCRATCHPromise<Order>> refreshShoppingCart() {
        return new SCRATCHFunction<Order, SCRATCHPromise<Order>>() {
            @Override
            public SCRATCHPromise<Order> apply(Order instance) {
                shoppingCartService.refreshShoppingCart();
                return SCRATCHPromise.resolved(instance);
            }
        };
    }

    /**
     * Reports the failure wrapped as a NativeCheckoutError, then passes on the same error by
     * returning a rejected promise, so callers still get the failure.
     */
    private SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<Order>> reportCompleteCheckoutFailed() {
        return new SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<Order>>() {
            @Override
            public SCRATCHPromise<Order> apply(SCRATCHOperationError error) {
                errorReportingService.reportCompleteCheckoutFailed(new NativeCheckoutError(error));
                return SCRATCHPromise.rejected(error);
            }
        };
    }

    /**
     * An online-payment cart uses the mobile endpoint with its payment error mapping; any other
     * cart uses the standard workflow endpoint.
     */
    private SCRATCHFunction<Cart, SCRATCHPromise<Order>> performCompleteCheckout() {
        return new SCRATCHFunction<Cart, SCRATCHPromise<Order>>() {
            @Override
            public SCRATCHPromise<Order> apply(Cart cart) {
                if (cart.isPaymentOnline()) {
                    return completeMobileCheckout(cart);
                }
                return completeStandardCheckout(cart);
            }
        };
    }

    /**
     * Identifiers travel as call arguments; the body carries only the culture, derived from the
     * current app language, and a fixed workflow name.
     */
    private SCRATCHPromise<Order> completeStandardCheckout(Cart cart) {
        String scopeId = cart.scopeId();
        String customerId = cart.customerId();
        String cartName = cart.name();

        CompleteCheckoutRequestImpl completeCheckoutRequest = new CompleteCheckoutRequestImpl();
        // The culture name is rebuilt from the current language on every checkout, so a language
        // change takes effect on the next call.
        completeCheckoutRequest.setCultureName(CultureHelper.languageToCulture(applicationContext.getLanguage()));
        completeCheckoutRequest.setWorkflowToExecute("DefaultCartCheckoutWorkflow");

        return SCRATCHPromiseHelpers
                .startOperationAndGetPromise(
                        httpOperationFactory.completeCheckout(scopeId, customerId, cartName, completeCheckoutRequest),
                        objectLifecycleBoundSubscriptionManager
                );
    }

    /**
     * Unlike the standard path, customer and cart name go in the body and only the scope is an
     * argument; the response wraps the order, so it is unwrapped before resolving.
     */
    private SCRATCHPromise<Order> completeMobileCheckout(Cart cart) {
        String scopeId = cart.scopeId();
        String customerId = cart.customerId();
        String cartName = cart.name();

        CompleteCheckoutMobileRequestImpl completeCheckoutRequest = new CompleteCheckoutMobileRequestImpl();
        completeCheckoutRequest.setCultureName(CultureHelper.languageToCulture(applicationContext.getLanguage()));
        completeCheckoutRequest.setCustomerId(customerId);
        completeCheckoutRequest.setCartName(cartName);

        SCRATCHHttpOperation<CompleteCheckoutResponse> operation = httpOperationFactory.completeCheckoutWithOnlinePayment(scopeId, completeCheckoutRequest);
        // Set before the operation starts, so failures from this call go through the payment error
        // mapping.
        operation.setErrorMappingStrategy(new PaysafePaymentErrorMappingStrategy());
        return SCRATCHPromiseHelpers
                .startOperationAndGetPromise(
                        operation,
                        objectLifecycleBoundSubscriptionManager
                ).map(extractOrderFromResponse());
    }

    /**
     * Unwraps the order from the online-payment response.
     */
    private SCRATCHFunction<CompleteCheckoutResponse, Order> extractOrderFromResponse() {
        return new SCRATCHFunction<CompleteCheckoutResponse, Order>() {
            @Override
            public Order apply(CompleteCheckoutResponse completeCheckoutResponse) {
                return completeCheckoutResponse.order();
            }
        };
    }

}
