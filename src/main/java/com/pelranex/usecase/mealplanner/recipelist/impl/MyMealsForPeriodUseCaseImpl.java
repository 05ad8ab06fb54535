/*
 * Builds the observable list of planned meals for a period, re-queried on each emission of the
 * application context's profile stream. mealsForPeriod feeds that stream through a one-source
 * combine-latest into a switchMap, whose nested function calls back into recipesForPeriodForUser
 * with the latest profile. That method asks the repository for the profile's meals, skips repeated
 * states and turns each state into a success list of view data, an error passed through the HTTP
 * error handler, or pending. The lists of meals being added and removed come straight from the
 * repository.
 */
package com.pelranex.usecase.mealplanner.recipelist.impl;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.Profile;
import com.pelranex.controller.viewdata.MealViewDataCore;
import com.pelranex.controller.viewdata.impl.overture.MealViewDataImpl;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.mealplanner.recipe.Meal;
import com.pelranex.repository.mealplanner.recipelist.MyMealsRepository;
import com.pelranex.usecase.BasicHttpErrorHandler;
import com.pelranex.usecase.UseCase;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;

import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class MyMealsForPeriodUseCaseImpl extends UseCase<List<MealViewDataCore>> implements MyMealsForPeriodUseCase {
    private final MyMealsRepository repository;
    private final ApplicationContext applicationContext;
    private final BasicHttpErrorHandler basicHttpErrorHandler;

    public MyMealsForPeriodUseCaseImpl(MyMealsRepository repository, ApplicationContext applicationContext, BasicHttpErrorHandler basicHttpErrorHandler) {
        this.repository = repository;
        this.applicationContext = applicationContext;
        this.basicHttpErrorHandler = basicHttpErrorHandler;
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<List<MealViewDataCore>>> mealsForPeriod(MealPlannerPeriodCore period) {
        // The same profileObservable instance is appended to the builder and given to the
        // function, because the function reads the latest profile back with
        // data.from(profileObservable). switchMap then moves to a fresh repository query for each
        // new profile, and the result passes through the inherited startWithPending.
        SCRATCHObservable<Profile> profileObservable = applicationContext.getProfileObservable();
        return startWithPending(SCRATCHObservableCombineLatest.<Profile>builder()
                .append(profileObservable)
                .buildEx()
                .switchMap(new MapToDataFunction(profileObservable, period, this)));
    }

    @Override
    public SCRATCHObservable<List<String>> mealsBeingAdded() {
        return repository.mealsBeingAdded();
    }

    @Override
    public SCRATCHObservable<List<String>> mealsBeingRemoved() {
        return repository.mealsBeingRemoved();
    }

    private SCRATCHObservable<SCRATCHStateData<List<MealViewDataCore>>> recipesForPeriodForUser(Profile user, MealPlannerPeriodCore period) {
        // A success with non-null data becomes a success list. A success whose data is null and
        // that has no errors falls to the last branch, so it is reported as pending.
        return repository.mealsForPeriod(user.getIdentifier(), period).distinctUntilChanged().map(data -> {
            if (data.isSuccess() && data.getData() != null) {
                return handleSuccess(data.getData());
            } else if (data.hasErrors()) {
                return handleError(data.getErrors());
            } else {
                return SCRATCHStateData.createPending();
            }
        });
    }

    private static SCRATCHStateData<List<MealViewDataCore>> handleSuccess(List<Meal> meals) {
        // Maps each Meal to a MealViewDataImpl in list order; an empty meal list yields an empty
        // success.
        return SCRATCHStateData.createSuccess(Stream.of(meals).map(MealViewDataImpl::new).collect(Collectors.toList()));
    }

    private SCRATCHStateData<List<MealViewDataCore>> handleError(List<SCRATCHOperationError> errors) {
        // Reached only when hasErrors() is true. Only the first error goes through the HTTP
        // handler, and the resulting state carries null data.
        return SCRATCHStateData.createWithError(basicHttpErrorHandler.handleHttpError(errors.get(0)), null);
    }

    /**
     * Static, so it has no implicit reference to the enclosing use case; it reaches the use case
     * through the weak-parent base, which passes the parent into apply as an argument.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class MapToDataFunction extends SCRATCHFunctionWithWeakParent<SCRATCHObservableCombineLatest.LatestValues, SCRATCHObservable<SCRATCHStateData<List<MealViewDataCore>>>, MyMealsForPeriodUseCaseImpl> {

        private final MealPlannerPeriodCore period;
        private final SCRATCHObservable<Profile> profileObservable;

        MapToDataFunction(SCRATCHObservable<Profile> profileObservable, MealPlannerPeriodCore period, MyMealsForPeriodUseCaseImpl parent) {
            super(parent);
            this.period = period;
            this.profileObservable = profileObservable;
        }


        @Override
        protected SCRATCHObservable<SCRATCHStateData<List<MealViewDataCore>>> apply(SCRATCHObservableCombineLatest.LatestValues data, MyMealsForPeriodUseCaseImpl parent) {
            return parent.recipesForPeriodForUser(data.from(profileObservable), period);
        }

        @Override
        protected SCRATCHObservable<SCRATCHStateData<List<MealViewDataCore>>> defaultValue() {
            // Fallback observable handed to the base class: a single pending state.
            return SCRATCHObservables.just(SCRATCHStateData.createPending());
        }
    }
}
