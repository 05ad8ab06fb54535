/*
 * Builds the display text for a meal planner period, such as a start date, a localized joining
 * word and an end date. It first reads one timezone id from TimezoneProvider. It then resolves the
 * period's start date in that zone and derives the end date from the start. Both dates are
 * formatted with the same language and date formatter. The five injected collaborators are held in
 * final fields and never reassigned.
 */
package com.pelranex.viewmodel.mealplanner;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.LanguageProvider;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.core.LocalizedString;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.DateUtil;
import com.pelranex.util.MealPlannerUtil;

import java.util.Date;

@FieldsAndParametersAreNonnullByDefault
public class MealPlannerPeriodUseCaseImpl implements MealPlannerPeriodUseCase {

    private final TimezoneProvider timezoneProvider;
    private final LanguageProvider languageProvider;
    private final DateFormatter dateFormatter;
    private final SCRATCHDateProvider dateProvider;
    private final LocalizedStringSource stringSource;

    public MealPlannerPeriodUseCaseImpl(
            final TimezoneProvider timezoneProvider,
            final LanguageProvider languageProvider,
            final DateFormatter dateFormatter,
            final SCRATCHDateProvider dateProvider,
            final LocalizedStringSource stringSource
    ) {
        this.timezoneProvider = timezoneProvider;
        this.languageProvider = languageProvider;
        this.dateFormatter = dateFormatter;
        this.dateProvider = dateProvider;
        this.stringSource = stringSource;
    }


    @Override
    public final SCRATCHObservable<String> getPeriodDate(final MealPlannerPeriodCore periodCore) {
        // Only the first emitted timezone id is used, so the returned observable is built from a
        // single value. A later timezone change does not recompute the text.
        return SCRATCHPromise.fromSingle(timezoneProvider.timezoneId()
                .first())
                .map(timezoneId -> {
                    // The same timezoneId feeds date resolution, end-date calculation and
                    // formatting, which keeps start and end rendered in one zone.
                    final Date startDate = MealPlannerUtil.dateForMealPlannerPeriod(periodCore, timezoneId, dateProvider);
                    final String start = DateUtil.getDayAndMonth(startDate, languageProvider, dateFormatter, timezoneId);
                    // The end date is computed from startDate, not from periodCore. Any change to
                    // how the start is resolved also shifts the end.
                    final String end = DateUtil.getDayAndMonth(DateUtil.getPeriodEndDate(startDate, timezoneId), languageProvider, dateFormatter, timezoneId);
                    // The words are joined with single spaces. If start formats as "A", end as "B"
                    // and the localized string is "to", the result is "A to B".
                    return start + " " + stringSource.get(LocalizedString.MEAL_PLANNER_PERIOD_TO) + " " + end;
                });
    }
}
