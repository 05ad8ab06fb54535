/*
 * Builds a new FavouriteRecipesRepositoryImpl on each get(), taking its PersistenceService and
 * AnalyticsService from the provider's scope with empty qualifiers, in the order the constructor
 * declares them.
 */
package com.pelranex.repository.mealplanner.recipelist.favourites;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.PersistenceService;

public final class FavouriteRecipesRepositoryImpl_ItchProvider extends ItchNewInstanceProvider<FavouriteRecipesRepositoryImpl> {

    @Override
    public FavouriteRecipesRepositoryImpl get() {
        return new FavouriteRecipesRepositoryImpl(
                scope.get(ItchType.of(PersistenceService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsService.class),   ItchQualifierValues.empty())
        );
    }
}
