/*
 * Creates a new MealPlannerRecipeTutorialPageViewModelImpl on each get call, resolving its four
 * constructor dependencies from the provider's scope by type, with empty qualifiers.
 */
package com.pelranex.viewmodel.mealplanner.tutorials;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.LanguageService;

public final class MealPlannerRecipeTutorialPageViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerRecipeTutorialPageViewModelImpl> {
    @Override
    public MealPlannerRecipeTutorialPageViewModelImpl get() {
        // The lookups follow the constructor's parameter order, and each is keyed by class alone
        // with no qualifier, so each type needs one unqualified binding in the scope.
        return new MealPlannerRecipeTutorialPageViewModelImpl(
              scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), 
              scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()), 
              scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty()), 
              scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()));
    }
}
