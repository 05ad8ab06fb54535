/*
 * Caches one observable per string key. The first lookup for a key starts the fetch and stores a
 * behaviour subject that receives its result. Later lookups for that key share that subject
 * without fetching again.
 */
package com.pelranex.repository.mealplanner.recipelist.impl;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.repository.mealplanner.recipelist.CacheDataSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@FieldsAndParametersAreNonnullByDefault
public class CacheDataSourceImpl implements CacheDataSource {

    private final Map<String, SCRATCHObservableImpl<SCRATCHStateData>> cachedObjects = new ConcurrentHashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> SCRATCHObservable<SCRATCHStateData<T>> findCachedItemOrFetch(String cacheKeyName, FetchObjectOperation<T> fetchObjectOperation) {
        SCRATCHObservableImpl<SCRATCHStateData> cachedObject;
        // A key already in the map is reused even while its fetch is still pending, so lookups
        // made during the fetch share one request.
        if (cachedObjects.containsKey(cacheKeyName)) {
            cachedObject = cachedObjects.get(cacheKeyName);
        } else {
            SCRATCHObservableImpl<SCRATCHStateData> newCachedObject = SCRATCHObservables.behaviorSubject();

            // Stored before the fetch starts, so lookups that arrive meanwhile find it.
            cachedObjects.put(cacheKeyName, newCachedObject);

            fetchObjectOperation.fetchObject()
                    .onSuccess(response -> newCachedObject.notifyEvent(SCRATCHStateData.createSuccess(response)))
                    .onError(error -> {
                        newCachedObject.notifyEvent(SCRATCHStateData.createWithError(error, null));
                        // The failed key is removed after the error is emitted, so the next lookup
                        // fetches again while current subscribers still see the error.
                        cachedObjects.remove(cacheKeyName);
                    });
            cachedObject = newCachedObject;
        }

        // The identity map hands callers a derived observable; the raw casts rely on every caller
        // using the same T for a given key.
        return (SCRATCHObservable<SCRATCHStateData<T>>)(SCRATCHObservable)cachedObject.map(stateData -> stateData);
    }

    @Override
    public void clearCache() {
        cachedObjects.clear();
    }
}
