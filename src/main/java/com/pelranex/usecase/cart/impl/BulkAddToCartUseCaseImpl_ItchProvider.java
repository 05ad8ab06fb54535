/*
 * Builds a BulkAddToCartUseCaseImpl for the Itch injection framework. Each call to get() looks up
 * seven dependencies from the provider's scope, then passes them to a new instance. The
 * dependencies are two services for the cart and shopping list, analytics, configuration, and
 * three meal-planner use cases. Every lookup uses only the dependency's class with empty qualifier
 * values.
 */
package com.pelranex.usecase.cart.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.config.ConfigurationService;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipeDetailsUseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipesForPeriodUseCase;

/**
 * The type argument ties this provider to BulkAddToCartUseCaseImpl, so get() has to return that
 * exact class.
 */
public final class BulkAddToCartUseCaseImpl_ItchProvider extends ItchNewInstanceProvider<BulkAddToCartUseCaseImpl> {
  @Override
  public BulkAddToCartUseCaseImpl get() {
    // The arguments are passed by position, so their order has to match the constructor's
    // parameters exactly.
    return new BulkAddToCartUseCaseImpl(
      this.scope.<ShoppingCartService>get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
      this.scope.<ShoppingListService>get(ItchType.of(ShoppingListService.class), ItchQualifierValues.empty()),
      this.scope.<AnalyticsService>get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
      this.scope.<MyMealsForPeriodUseCase>get(ItchType.of(MyMealsForPeriodUseCase.class), ItchQualifierValues.empty()),
      this.scope.<RecipeDetailsUseCase>get(ItchType.of(RecipeDetailsUseCase.class), ItchQualifierValues.empty()),
      this.scope.<ConfigurationService>get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty()),
      this.scope.<RecipesForPeriodUseCase>get(ItchType.of(RecipesForPeriodUseCase.class), ItchQualifierValues.empty())
    );
  }
}
