/*
 * Builds a MealPlannerCarouselPreferencesViewModelImpl for the Itch container by fetching each of
 * its five constructor dependencies from the inherited scope, looking each one up by class with an
 * empty qualifier.
 */
package com.pelranex.viewmodel.mealplanner.carousel.filters;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AnalyticsController;

public final class MealPlannerCarouselPreferencesViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerCarouselPreferencesViewModelImpl> {
  @Override
  public MealPlannerCarouselPreferencesViewModelImpl get() {
    // Each call constructs a fresh instance rather than reusing one, and the scope lookups must
    // stay in the same order as the constructor's parameters.
    return new MealPlannerCarouselPreferencesViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty()));
  }
}
