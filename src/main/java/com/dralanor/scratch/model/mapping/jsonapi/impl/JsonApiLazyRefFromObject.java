/*
 * Reference around an object already in hand: get returns it directly, fetch wraps it in an
 * operation, and isFetched is always true. JsonApiLazyListFromRefs creates these when elements are
 * added or set.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.operation.SCRATCHSimpleOperation;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiKey;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRef;

import java.io.Serializable;

public class JsonApiLazyRefFromObject<T> implements JsonApiLazyRef<T>, Serializable {
    private JsonApiKey<T> key;
    /**
     * Final, so replaceKey can change the key but never the held object.
     */
    private final T object;

    public JsonApiLazyRefFromObject(JsonApiKey<T> key, T object) {
        this.key = key;
        this.object = object;
    }

    @Override
    public JsonApiKey<T> key() {
        return key;
    }

    @Override
    public T get() {
        return object;
    }

    @Override
    public SCRATCHOperation<T> fetch() {
        // A new operation on each call, built on synchronous queues and yielding the same object
        // each time.
        return new SCRATCHSimpleOperation<T>(SCRATCHSynchronousQueue.getInstance(), SCRATCHSynchronousQueue.getInstance()) {
            @Override
            public SCRATCHOperationResult<T> simpleExecute() {
                return new SCRATCHOperationResultResponse<>(object);
            }
        };
    }

    @Override
    public JsonApiLazyRef<T> newCopy() {
        // Shallow copy: key and object references are shared and only the ref is new, so
        // replaceKey on one leaves the other's key in place.
        return new JsonApiLazyRefFromObject<>(key, object);
    }

    @Override
    public void replaceKey(JsonApiKey<T> newKey) {
        key = newKey;
    }

    @Override
    public boolean isFetched() {
        return true;
    }
}
