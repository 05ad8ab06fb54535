/*
 * Builds a CheckoutFulfillmentMethodsPresenterImpl from the inherited scope, constructing a new
 * instance on every get call.
 */
package com.pelranex.presenter.fulfillment.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.ecom.checkout.FulfillmentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class CheckoutFulfillmentMethodsPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutFulfillmentMethodsPresenterImpl> {
    @Override
    public CheckoutFulfillmentMethodsPresenterImpl get() {
        // Arguments follow the constructor's order: checkout, shopping-cart, application-context,
        // fulfillment and string services, then the queue. Only the queue carries a qualifier,
        // UiComponent, and it becomes the uiQueue that the presenter passes to its base class
        // constructor.
        return new CheckoutFulfillmentMethodsPresenterImpl(scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),  
                                                           scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),  
                                                           scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),  
                                                           scope.get(ItchType.of(FulfillmentService.class), ItchQualifierValues.empty()),  
                                                           scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),  
                                                           scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
              );
    }
}
