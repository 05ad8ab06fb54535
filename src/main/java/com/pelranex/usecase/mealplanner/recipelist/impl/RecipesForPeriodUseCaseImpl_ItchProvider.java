/*
 * Creates RecipesForPeriodUseCaseImpl objects for the Itch container from the profile and recipe
 * bridges in its scope.
 */
package com.pelranex.usecase.mealplanner.recipelist.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.OvertureProfileRepositoryBackBridge;
import com.pelranex.bridge.RecipeRepositoryBackBridge;

/**
 * Provider that instantiates instances of {@link RecipesForPeriodUseCaseImpl}.
 */
public final class RecipesForPeriodUseCaseImpl_ItchProvider extends ItchNewInstanceProvider<RecipesForPeriodUseCaseImpl> {
    @Override
    public RecipesForPeriodUseCaseImpl get() {
        // Builds a new instance per call, resolving both bridges by type with empty qualifiers in
        // constructor order.
        return new RecipesForPeriodUseCaseImpl(
            scope.get(ItchType.of(OvertureProfileRepositoryBackBridge.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(RecipeRepositoryBackBridge.class), ItchQualifierValues.empty())
        );
    }
}
