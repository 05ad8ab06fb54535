/*
 * Flips the cooked state of a meal for the current profile. It turns the first profile emission
 * into a promise, then calls the meals repository with that profile's identifier and the meal
 * identifier. The repository's result is replaced with the shared no-content value. Repository
 * errors are rejected after passing through the HTTP error handler.
 */
package com.pelranex.usecase.mealplanner.recipe.impl;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.repository.mealplanner.recipelist.MyMealsRepository;
import com.pelranex.usecase.BasicHttpErrorHandler;
import com.pelranex.usecase.mealplanner.recipe.ToggleMealIsCookedUseCase;

@FieldsAndParametersAreNonnullByDefault
public class ToggleMealIsCookedUseCaseImpl implements ToggleMealIsCookedUseCase {
    /**
     * Performs the toggle; any new state it returns is discarded by the map step.
     */
    private final MyMealsRepository repository;
    private final ApplicationContext applicationContext;
    private final BasicHttpErrorHandler basicHttpErrorHandler;

    public ToggleMealIsCookedUseCaseImpl(MyMealsRepository myMealsRepository, ApplicationContext applicationContext, BasicHttpErrorHandler basicHttpErrorHandler) {
        repository = myMealsRepository;
        this.applicationContext = applicationContext;
        this.basicHttpErrorHandler = basicHttpErrorHandler;
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> toggleIsCooked(String mealIdentifier) {
        // Reads just the first profile emission, so the toggle targets whichever profile is
        // current when it starts.
        return SCRATCHPromise.fromSingle(applicationContext.getProfileObservable().first()).onSuccessReturn(it -> {
            // Only the repository's promise has the error mapping attached, so failures while
            // getting the profile are not rewritten by the handler.
            return repository.toggleIsCooked(it.getIdentifier(), mealIdentifier).map(ignore -> SCRATCHNoContent.sharedInstance()).onErrorReturn(e ->
                    SCRATCHPromise.rejected(basicHttpErrorHandler.handleHttpError(e))
            );
        });
    }
}
