/*
 * Creates a new ShoppingCartOperationFactoryImpl on each call to get. Each of the nine constructor
 * dependencies is resolved from the inherited scope by its type, with an empty qualifier set.
 * Because this class is in the same package, it can call the package-private constructor.
 */
package com.pelranex.service.shoppingcart.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.bridge.ProductCategoryRepositoryBackBridge;
import com.pelranex.context.LanguageProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.coupon.CouponService;

public final class ShoppingCartOperationFactoryImpl_ItchProvider extends ItchNewInstanceProvider<ShoppingCartOperationFactoryImpl> {
  public ShoppingCartOperationFactoryImpl_ItchProvider() {
    super();
  }

  @Override
  public ShoppingCartOperationFactoryImpl get() {
    // The lookups follow the constructor's parameter order, with CartHttpOperationFactory before
    // ShoppingCartHttpOperationFactory, so any reordering on one side must be matched on the
    // other.
    return new ShoppingCartOperationFactoryImpl(
      scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CartScopeProvider.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(LanguageProvider.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CartHttpOperationFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ShoppingCartHttpOperationFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CouponService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ProductHttpOperationFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ProductCategoryRepositoryBackBridge.class), ItchQualifierValues.empty()));
  }
}
