/*
 * Shows how many meals fall in one meal planner period. The constructor fills the defaulted
 * fields, and initialize must follow it. Initialize sets every field in one transaction and, when
 * a period is present, subscribes to the use case's stream of meal states. Each state that stream
 * emits goes through onMeals, which updates the loading indicator and, on success, the count, so
 * the counter reflects the latest state it received.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.controller.viewdata.MealViewDataCore;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;
import com.pelranex.viewmodel.components.loading.LoadingActivityViewModelBase;

import java.util.List;

/**
 * Counts the meals chosen for the period given at initialization: the loading indicator shows
 * while the meals load, and the count keeps its last value when a load fails. With no period the
 * counter stays hidden.
 */
public class MealPlannerCounterViewModelImpl extends MealPlannerCounterViewModelBase implements InitializableViewModel<MealPlannerCounterViewModel.Context> {
    private final MyMealsForPeriodUseCase myMealsForPeriodUseCase;
    private final LocalizedStringSource stringSource;

    public MealPlannerCounterViewModelImpl(MyMealsForPeriodUseCase myMealsForPeriodUseCase, LocalizedStringSource stringSource) {
        this.myMealsForPeriodUseCase = myMealsForPeriodUseCase;
        this.stringSource = stringSource;
        applyDefaults();
    }

    @Override
    public void initialize(MealPlannerCounterViewModel.Context context) {
        MealPlannerPeriodCore period = context.getPeriod();
        // One transaction, so all fields appear together. The count starts at "0" and the
        // indicator starts hidden until the first meal state arrives.
        startTransaction()
                .loadingIndicator(LoadingActivityViewModelBase.builder().isHidden(true).build())
                .calendarIcon(ViewModelHelper.Image.create(PelranexImageResource.MEAL_PLANNER_COUNTER_CALENDAR))
                .title(ViewModelHelper.Label.create(period != null ? stringSource.get(period.getLocalizedString()) : ""))
                .count(ViewModelHelper.Label.create("0"))
                .isHidden(period == null)
                .apply();
        if (period != null) {
            // The subscription is registered with subscriptionManager(). The callback receives the
            // view model as its second argument instead of capturing this.
            myMealsForPeriodUseCase.mealsForPeriod(period)
                    .subscribe(subscriptionManager(), this, (meals, counter) -> counter.onMeals(meals));
        }
    }

    private void onMeals(SCRATCHStateData<List<MealViewDataCore>> meals) {
        // The indicator shows only while the state is pending: a pending state shows it, and a
        // success or a failure hides it.
        TransactionBuilder transaction = startTransaction()
                .loadingIndicator(LoadingActivityViewModelBase.builder().isHidden(!meals.isPending()).build());
        // A success holding a list of three meals sets the count to "3". A failure, or a success
        // with null data, leaves the previous count, which is "0" before any success.
        if (meals.isSuccess() && meals.getData() != null) {
            transaction.count(ViewModelHelper.Label.create(String.valueOf(meals.getData().size())));
        }
        transaction.apply();
    }
}
