/*
 * Creates a StoreLocatorCheckoutPresenterIGA for the Itch injection framework on each get call. It
 * resolves the presenter's four dependencies from the provider's scope, and its qualifiers decide
 * which bindings the checkout presenter receives.
 */
package com.pelranex.presenter.storelocator.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchNamed;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.presenter.storelocator.UpdateStoreStrategy;
import com.pelranex.service.AnalyticsService;

public final class StoreLocatorCheckoutPresenterIGA_ItchProvider extends ItchNewInstanceProvider<StoreLocatorCheckoutPresenterIGA> {
  @Override
  public StoreLocatorCheckoutPresenterIGA get() {
    // The strategy is looked up under the ItchNamed value "Checkout", so it binds to whichever
    // UpdateStoreStrategy is registered under that name. The dispatch queue needs the UiComponent
    // qualifier, and the remaining two dependencies use the unqualified bindings.
    return new StoreLocatorCheckoutPresenterIGA(
      scope.get(ItchType.of(UpdateStoreStrategy.class), ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Checkout").build()),
      scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
    );
  }
}
