/*
 * Adds one recipe to a meal-planner period for the current profile. It takes the first profile
 * from the application context as a promise. Once that succeeds, it calls the meals repository
 * with the profile's identifier. A repository success becomes the shared no-content value. A
 * repository failure becomes a rejection, with its message replaced by the HTTP error handler.
 */
package com.pelranex.usecase.mealplanner.recipe.impl;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.repository.mealplanner.recipelist.MyMealsRepository;
import com.pelranex.usecase.BasicHttpErrorHandler;
import com.pelranex.usecase.mealplanner.recipe.AddMealToWeekUseCase;

import java.util.Collections;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AddMealToWeekUseCaseImpl implements AddMealToWeekUseCase {
    /**
     * Performs the actual add request, which takes a profile identifier.
     */
    private final MyMealsRepository repository;
    /**
     * Rewrites repository errors before they reach the caller.
     */
    private final BasicHttpErrorHandler basicHttpErrorHandler;
    /**
     * Source of the current profile, whose identifier scopes the repository call.
     */
    private final ApplicationContext applicationContext;

    public AddMealToWeekUseCaseImpl(MyMealsRepository myMealsRepository, ApplicationContext applicationContext, BasicHttpErrorHandler basicHttpErrorHandler) {
        this.repository = myMealsRepository;
        this.basicHttpErrorHandler = basicHttpErrorHandler;
        this.applicationContext = applicationContext;
    }

    @Override
    @Nonnull
    public SCRATCHPromise<SCRATCHNoContent> addMealToWeek(@Nonnull MealPlannerPeriodCore period, String recipeIdentifier) {
        // Only the first profile emission is used, so later profile changes do not affect this
        // call.
        return SCRATCHPromise.fromSingle(applicationContext.getProfileObservable().first()).onSuccessReturn(it -> {
            // The repository accepts a list, so the single recipe is wrapped in a one-element
            // list. Only errors from this repository call pass through the handler, not errors
            // from getting the profile.
            return repository.addMealsToWeek(it.getIdentifier(), Collections.singletonList(recipeIdentifier), period).map(ignore -> SCRATCHNoContent.sharedInstance()).onErrorReturn(
                    e -> SCRATCHPromise.rejected(basicHttpErrorHandler.handleHttpError(e))
            );
        });
    }
}
