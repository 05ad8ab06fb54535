/*
 * Reference that carries only a key: key access, key replacement and copying work, while get and
 * fetch always throw UnsupportedOperationException and isFetched reports false.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiKey;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRef;

import java.io.Serializable;

/**
 * Ref that only holds a key, to be used by the body mapper.
 */
public class JsonApiLazyRefFromKey<T> implements JsonApiLazyRef<T>, Serializable {
    private JsonApiKey<T> key;

    public JsonApiLazyRefFromKey(JsonApiKey<T> key) {
        this.key = key;
    }

    @Override
    public JsonApiKey<T> key() {
        return key;
    }

    @Override
    public T get() {
        throw new UnsupportedOperationException("JsonApiLazyRefFromKey only holds key to be used by body mapper.");
    }

    @Override
    public SCRATCHOperation<T> fetch() {
        throw new UnsupportedOperationException("JsonApiLazyRefFromKey only holds key to be used by body mapper.");
    }

    /**
     * Returns the interface type; the result is the same as calling the constructor.
     */
    public static <T> JsonApiLazyRef<T> refFromKey(JsonApiKey<T> key) {
        return new JsonApiLazyRefFromKey<>(key);
    }

    @Override
    public JsonApiLazyRef<T> newCopy() {
        // Copies the key as well, so a later replaceKey or key mutation on one copy leaves the
        // other untouched; a null key throws NullPointerException here.
        return new JsonApiLazyRefFromKey<>(key.newCopy());
    }

    @Override
    public void replaceKey(JsonApiKey<T> newKey) {
        key = newKey;
    }

    @Override
    public boolean isFetched() {
        return false;
    }
}
