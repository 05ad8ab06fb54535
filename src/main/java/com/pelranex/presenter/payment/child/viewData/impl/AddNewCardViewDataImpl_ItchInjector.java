/*
 * Fills in the localized string source of an AddNewCardViewDataImpl from the scope, looked up by
 * type with no qualifier; the instance's title lookup needs this value in place.
 */
package com.pelranex.presenter.payment.child.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class AddNewCardViewDataImpl_ItchInjector extends ItchInjector<AddNewCardViewDataImpl> {
  public AddNewCardViewDataImpl_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(AddNewCardViewDataImpl instance) {
    instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
  }
}
