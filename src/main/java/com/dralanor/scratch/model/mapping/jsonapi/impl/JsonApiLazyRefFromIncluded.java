/*
 * Reference that resolves its value from a response's included entries the first time it is read
 * and then keeps the result. Lookup goes through JsonApiIncludedUtils. The response is left out of
 * serialized form, so writing forces the lookup first and the value is stored, and reading marks
 * the ref as resolved. Construction is package-private, so instances come from code in this
 * package such as the factory.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.operation.SCRATCHSimpleOperation;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiKey;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRef;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiResponse;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class JsonApiLazyRefFromIncluded<T> implements JsonApiLazyRef<T>, Serializable {
    /**
     * Transient, so it is false after deserialization until readObject sets it.
     */
    private transient boolean fetched = false;
    /**
     * Left out of serialization; after a round trip the ref depends only on the stored value.
     */
    private transient JsonApiResponse<?> response;
    private T value;
    private JsonApiKey<T> key;

    /* package */ JsonApiLazyRefFromIncluded(JsonApiKey<T> key, JsonApiResponse<?> response) {
        this.key = key;
        this.response = response;
    }

    @Override
    public JsonApiKey<T> key() {
        return key;
    }

    @Override
    public T get() {
        fetchIfNeeded();
        return value;
    }

    @Override
    public SCRATCHOperation<T> fetch() {
        fetchIfNeeded();
        return new FetchOperation<>(value);
    }

    @Override
    public void replaceKey(JsonApiKey<T> newKey) {
        // Resolves with the old key before switching, so the value already found stays attached
        // and the new key is never looked up.
        fetchIfNeeded();
        key = newKey;
    }

    private void fetchIfNeeded() {
        // The outer test skips locking once resolved; the inner test under the lock keeps two
        // threads from both running the lookup.
        if (!fetched) {
            synchronized (this) {
                if (!fetched) {
                    // A missing entry stores null and still counts as fetched, so the lookup is
                    // not repeated.
                    this.value = JsonApiIncludedUtils.parseFromIncluded(key, response);
                    fetched = true;
                }
            }
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Resolving before the default write puts the value into the stream, since the response it
        // comes from is transient.
        fetchIfNeeded();
        stream.defaultWriteObject();
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        fetched = true;
    }

    @Override
    public boolean isFetched() {
        return true;
    }

    @Override
    public JsonApiLazyRefFromIncluded<T> newCopy() {
        return this;
    }

    private static class FetchOperation<T> extends SCRATCHSimpleOperation<T> {
        private T value;

        private FetchOperation(T aValue) {
            // Built with the value that was already resolved, so running the operation performs no
            // lookup.
            super(SCRATCHSynchronousQueue.getInstance(), SCRATCHSynchronousQueue.getInstance());
            value = aValue;
        }

        @Override
        public SCRATCHOperationResult<T> simpleExecute() {
            return new SCRATCHOperationResultResponse<>(value);
        }
    }
}
