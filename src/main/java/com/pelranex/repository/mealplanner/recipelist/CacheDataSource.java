/*
 * Contract for a keyed cache of observable fetch results: a fetch operation supplies a promise,
 * and clearCache drops all keys so later lookups fetch again.
 */
package com.pelranex.repository.mealplanner.recipelist;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;

public interface CacheDataSource {

    interface FetchObjectOperation<D> {

        SCRATCHPromise<D> fetchObject();
    }

    <T> SCRATCHObservable<SCRATCHStateData<T>> findCachedItemOrFetch(String cacheKeyName, FetchObjectOperation<T> fetchObjectOperation);

    void clearCache();
}
