/*
 * Builds a new MyMealsRepositoryImpl on each get(), resolving its six collaborators from the
 * provider's scope with empty qualifiers. It passes them in constructor order: HTTP data source,
 * cache, timezone provider, date provider, date formatter and dynamic property resolver. Whatever
 * the scope binds to CacheDataSource becomes the cache that the repository clears on every
 * refresh.
 */
package com.pelranex.repository.mealplanner.recipelist.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.datasource.mealplanner.HttpMyMealsDataSource;
import com.pelranex.repository.mealplanner.recipelist.CacheDataSource;
import com.pelranex.service.DateFormatter;

public final class MyMealsRepositoryImpl_ItchProvider extends ItchNewInstanceProvider<MyMealsRepositoryImpl> {

    @Override
    public MyMealsRepositoryImpl get() {
        return new MyMealsRepositoryImpl(
                scope.get(ItchType.of(HttpMyMealsDataSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(CacheDataSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(DynamicItchPropertyResolver.class), ItchQualifierValues.empty())
        );
    }
}
