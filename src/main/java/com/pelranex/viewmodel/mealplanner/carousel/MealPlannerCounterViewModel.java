/*
 * Abstract counter component that shows a loading indicator, a calendar icon, a title label, a
 * count label and a tap action. Its nested Context carries the meal-planner period that the
 * carousel passes to the component factory when it creates the counter.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.annotations.ReturnValueAreNonnullByDefault;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.viewmodel.components.loading.LoadingActivityViewModel;

import javax.annotation.Nullable;

@ReturnValueAreNonnullByDefault
public abstract class MealPlannerCounterViewModel implements ComponentViewModel {

    public abstract LoadingActivityViewModel getLoadingIndicator();

    public abstract ImageViewModel getCalendarIcon();

    public abstract LabelViewModel getTitle();

    public abstract LabelViewModel getCount();

    public abstract Action getTapAction();

    /**
     * The period is nullable through the constructor, while the period factory method's parameter
     * carries no annotation; both simply store the given value.
     */
    public static class Context {

        @Nullable
        private final MealPlannerPeriodCore period;

        public Context(@Nullable MealPlannerPeriodCore period) {
            this.period = period;
        }

        public static Context period(MealPlannerPeriodCore period) {
            return new Context(period);
        }

        @Nullable
        public MealPlannerPeriodCore getPeriod() {
            return this.period;
        }
    }
}
