/*
 * Factory that assembles MealPlannerPeriodUseCaseImpl from an Itch scope. It looks up each
 * dependency by its type with no qualifier.
 */
package com.pelranex.viewmodel.mealplanner;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.context.LanguageProvider;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.service.DateFormatter;

@SuppressWarnings("ALL")
public final class MealPlannerPeriodUseCaseImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerPeriodUseCaseImpl> {

    @Override
    public MealPlannerPeriodUseCaseImpl get() {
        // Each get call constructs a fresh instance. The five lookups must stay in the
        // constructor's parameter order: timezone, language, date formatter, date provider, string
        // source. Changing the constructor signature requires updating this list.
        return new MealPlannerPeriodUseCaseImpl(this.scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(LanguageProvider.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
    }
}
