/*
 * Builds a new CacheDataSourceImpl on each get(); the class takes no dependencies.
 */
package com.pelranex.repository.mealplanner.recipelist.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class CacheDataSourceImpl_ItchProvider extends ItchNewInstanceProvider<CacheDataSourceImpl> {

    @Override
    public CacheDataSourceImpl get() {
        return new CacheDataSourceImpl();
    }
}
