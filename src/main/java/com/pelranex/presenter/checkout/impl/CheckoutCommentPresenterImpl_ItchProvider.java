/*
 * Builds a new CheckoutCommentPresenterImpl on every get call, pulling its three constructor
 * dependencies from the Itch scope.
 */
package com.pelranex.presenter.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class CheckoutCommentPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutCommentPresenterImpl> {

  @Override
  public CheckoutCommentPresenterImpl get() {
    // Only the dispatch queue lookup carries a qualifier (UiComponent). The cart service and the
    // string source are resolved unqualified, and the arguments are positional in constructor
    // order.
    return new CheckoutCommentPresenterImpl(scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
  }
}
