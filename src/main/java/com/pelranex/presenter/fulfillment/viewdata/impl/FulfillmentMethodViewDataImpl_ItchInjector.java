/*
 * Sets the fulfillment view data's localized string source field from the scope's unqualified
 * binding for that type, and sets nothing else.
 */
package com.pelranex.presenter.fulfillment.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class FulfillmentMethodViewDataImpl_ItchInjector extends ItchInjector<FulfillmentMethodViewDataImpl> {
  public FulfillmentMethodViewDataImpl_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(FulfillmentMethodViewDataImpl instance) {
    instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
  }
}
