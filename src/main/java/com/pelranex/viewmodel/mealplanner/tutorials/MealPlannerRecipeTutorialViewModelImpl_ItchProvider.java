/*
 * Dependency-injection provider that constructs a new MealPlannerRecipeTutorialViewModelImpl on
 * each get(). It resolves the component factory and the analytics service from the scope by type,
 * with no qualifier.
 */
package com.pelranex.viewmodel.mealplanner.tutorials;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.service.AnalyticsService;

public final class MealPlannerRecipeTutorialViewModelImpl_ItchProvider
		extends ItchNewInstanceProvider<MealPlannerRecipeTutorialViewModelImpl> {
	@Override
	public MealPlannerRecipeTutorialViewModelImpl get() {
		return new MealPlannerRecipeTutorialViewModelImpl(scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()));
	}
}
