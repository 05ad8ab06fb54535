/*
 * Builds a new CheckoutSummaryPresenterImpl on every get call, passing twenty-one dependencies
 * resolved from the Itch scope. Besides services, the list includes several checkout child
 * presenters, among them CheckoutCommentPresenter and CheckoutPickupDetailPresenter. These are
 * looked up by interface type, so the instance supplied is whatever the scope provides for that
 * type.
 */
package com.pelranex.presenter.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchNamed;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.UiComponent;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.presenter.checkout.CheckoutCommentPresenter;
import com.pelranex.presenter.checkout.CheckoutPickupDetailPresenter;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.checkout.favouritestore.CheckoutFavouriteStoreChildPresenter;
import com.pelranex.presenter.fulfillment.CheckoutFulfillmentMethodsPresenter;
import com.pelranex.presenter.gift.CheckoutWeeklyGiftPresenter;
import com.pelranex.presenter.productavailability.CheckoutProductAvailabilityPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.presenter.timeslots.CheckoutTimeSlotsPresenter;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;

public final class CheckoutSummaryPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutSummaryPresenterImpl> {

  @Override
  public CheckoutSummaryPresenterImpl get() {
    // Arguments are positional and must stay in constructor order. Two lookups carry qualifiers.
    // The CheckoutAddressChildPresenter is requested through ItchNamed with value "Shipping", so a
    // binding under that name must exist. The SCRATCHDispatchQueue is requested with the
    // UiComponent qualifier. Every other dependency is resolved with empty qualifier values, so
    // changing a binding's qualifier in the scope means changing the matching lookup here.
    return new CheckoutSummaryPresenterImpl(scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AddressBookService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(CheckoutAddressChildPresenter.class), ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Shipping").build()), scope.get(ItchType.of(CheckoutFulfillmentMethodsPresenter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(CheckoutCommentPresenter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(CheckoutTimeSlotsPresenter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ShoppingCartFooterPresenter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(CheckoutPickupDetailPresenter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(CheckoutWeeklyGiftPresenter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(CheckoutFavouriteStoreChildPresenter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(CheckoutProductAvailabilityPresenter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()), scope.get(ItchType.of(StoreService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()));
  }
}
