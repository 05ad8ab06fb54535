/*
 * Dependency-injection provider that creates a new CheckoutPaymentPresenterImpl on every get()
 * call, resolving each of the nine constructor arguments from the Itch scope. Every argument
 * except the dispatch queue is looked up by type alone with empty qualifiers. The queue is looked
 * up with the UiComponent qualifier, so the presenter runs on whichever queue the scope binds
 * under that qualifier.
 */
package com.pelranex.presenter.payment.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.presenter.payment.child.CheckoutPaymentDisclaimerPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentMethodsPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentTypesPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * Suppresses nullness and unchecked warnings raised by the generic scope lookups below.
 */
@SuppressWarnings({"nullness", "unchecked"})
public final class CheckoutPaymentPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutPaymentPresenterImpl> {
    @Override
    public CheckoutPaymentPresenterImpl get() {
        // Arguments follow the constructor's parameter order one for one, so adding, removing or
        // reordering a constructor parameter needs the same change here. Children resolved here
        // get the presenter registered as their parent during construction.
        return new CheckoutPaymentPresenterImpl(
            scope.<CheckoutService>get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
            scope.<LocalizedStringSource>get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
            scope.<ShoppingCartFooterPresenter>get(ItchType.of(ShoppingCartFooterPresenter.class), ItchQualifierValues.empty()),
            scope.<CheckoutPaymentDisclaimerPresenter>get(ItchType.of(CheckoutPaymentDisclaimerPresenter.class), ItchQualifierValues.empty()),
            scope.<CheckoutPaymentMethodsPresenter>get(ItchType.of(CheckoutPaymentMethodsPresenter.class), ItchQualifierValues.empty()),
            scope.<CheckoutPaymentTypesPresenter>get(ItchType.of(CheckoutPaymentTypesPresenter.class), ItchQualifierValues.empty()),
            scope.<ShoppingCartService>get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
            scope.<AnalyticsService>get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
            scope.<SCRATCHDispatchQueue>get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
