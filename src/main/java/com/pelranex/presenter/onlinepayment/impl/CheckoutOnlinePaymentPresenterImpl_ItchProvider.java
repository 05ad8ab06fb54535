/*
 * Each call to get builds a new CheckoutOnlinePaymentPresenterImpl by resolving its ten
 * constructor dependencies from the inherited scope. Most of these are looked up by type alone
 * with empty qualifiers. The address child presenter is resolved under the name "Billing", and the
 * dispatch queue under the UiComponent qualifier.
 */
package com.pelranex.presenter.onlinepayment.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchNamed;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentNewCardPresenter;
import com.pelranex.presenter.payment.child.CheckoutWalletPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class CheckoutOnlinePaymentPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutOnlinePaymentPresenterImpl> {
  @Override
  public CheckoutOnlinePaymentPresenterImpl get() {
    // Arguments are passed by position, so their order must match the constructor's parameter
    // order. Dropping the "Billing" qualifier would make the lookup use the unqualified address
    // presenter binding instead. Dropping the UiComponent qualifier would likewise resolve a
    // different queue binding.
    return new CheckoutOnlinePaymentPresenterImpl(scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(CheckoutAddressChildPresenter.class), ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Billing").build()), scope.get(ItchType.of(CheckoutWalletPresenter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(CheckoutPaymentNewCardPresenter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ShoppingCartFooterPresenter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()), scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()));
  }
}
