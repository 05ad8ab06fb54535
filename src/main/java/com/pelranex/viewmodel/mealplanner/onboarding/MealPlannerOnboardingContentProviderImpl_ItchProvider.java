/*
 * Creates the onboarding content provider, building a new instance on each call to get. Its four
 * constructor dependencies are looked up by type, with empty qualifiers, from the inherited scope.
 * They are passed in constructor parameter order: string source, account controller, analytics
 * service and key-value storage.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.AccountController;
import com.pelranex.service.AnalyticsService;

public final class MealPlannerOnboardingContentProviderImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerOnboardingContentProviderImpl> {
    public MealPlannerOnboardingContentProviderImpl get() {
        return new MealPlannerOnboardingContentProviderImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()));
    }
}
