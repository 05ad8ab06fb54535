/*
 * Creates a new MealPlannerCarouselViewModelImpl on every get call, looking up each of its seven
 * constructor dependencies in the scope by type with an empty qualifier.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.service.LanguageService;
import com.pelranex.viewmodel.mealplanner.carousel.provider.MealPlannerCarouselRecipeListContentProvider;

public final class MealPlannerCarouselViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerCarouselViewModelImpl> {
    @Override
    public MealPlannerCarouselViewModelImpl get() {
        // The lookups follow the constructor's parameter order: content provider, string source,
        // language service, analytics, component factory, account controller, application context.
        // Reordering either side without the other breaks the call, and a type that the scope
        // cannot supply fails at this point.
        return new MealPlannerCarouselViewModelImpl(
                scope.get(ItchType.of(MealPlannerCarouselRecipeListContentProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()));
    }
}
