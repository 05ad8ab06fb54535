/*
 * Removes a meal from a planner period for the current profile. It waits for the first profile,
 * then asks the meals repository to delete the meal using the profile identifier, meal identifier
 * and period identifier. Success becomes the shared no-content value. Repository errors are
 * rejected after the HTTP error handler rewrites them.
 */
package com.pelranex.usecase.mealplanner.recipe.impl;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.repository.mealplanner.recipelist.MyMealsRepository;
import com.pelranex.usecase.BasicHttpErrorHandler;
import com.pelranex.usecase.mealplanner.recipe.RemoveMealFromWeekUseCase;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class RemoveMealFromWeekUseCaseImpl implements RemoveMealFromWeekUseCase {
    /**
     * Performs the removal request, which is scoped by profile identifier.
     */
    private final MyMealsRepository repository;
    /**
     * Provides the profile stream; only its first value is read.
     */
    private final ApplicationContext applicationContext;
    /**
     * Turns repository failures into errors with the generic localized message.
     */
    private final BasicHttpErrorHandler basicHttpErrorHandler;

    public RemoveMealFromWeekUseCaseImpl(MyMealsRepository myMealsRepository, ApplicationContext applicationContext, BasicHttpErrorHandler basicHttpErrorHandler) {
        repository = myMealsRepository;
        this.applicationContext = applicationContext;
        this.basicHttpErrorHandler = basicHttpErrorHandler;
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> removeMealFromWeek(String mealIdentifier, String periodIdentifier) {
        // The profile must be available before the repository is called, so the removal runs
        // inside the success callback.
        return SCRATCHPromise.fromSingle(applicationContext.getProfileObservable().first()).onSuccessReturn(it -> {
            // The argument order is profile, meal, then period, which differs from this method's
            // own meal-then-period signature. Profile lookup failures skip the handler.
            return repository.removeMealFromWeek(it.getIdentifier(), mealIdentifier, periodIdentifier).map(ignore -> SCRATCHNoContent.sharedInstance()).onErrorReturn(e ->
                    SCRATCHPromise.rejected(basicHttpErrorHandler.handleHttpError(e))
            );
        });
    }
}
