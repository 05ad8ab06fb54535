/*
 * Presents a list of lazy refs as a plain List<T>: reads unwrap the ref at an index by calling its
 * get, and writes wrap the element in a JsonApiLazyRefFromObject keyed by the mapper. Every
 * constructor stores a copy of the given ref list, so edits made here never reach the caller's
 * list. Key queries, key replacement and fetchAll pass straight to that copy.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiKey;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyList;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRef;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRefList;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiMapper;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiMapperRegistry;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;

public class JsonApiLazyListFromRefs<T> extends AbstractList<T> implements JsonApiLazyList<T>, Serializable {
    private final JsonApiLazyRefList<T> delegate;
    /**
     * May be null; only set and add need it, while reads and removals work without it.
     */
    private JsonApiMapper<T> mapper;

    public JsonApiLazyListFromRefs(JsonApiLazyRefList<T> delegate, JsonApiMapper<T> mapper) {
        this.delegate = delegate.newCopy();
        this.mapper = mapper;
    }

    public JsonApiLazyListFromRefs(JsonApiLazyRefList<T> delegate) {
        this(delegate, null);
    }

    public JsonApiLazyListFromRefs(JsonApiLazyRefList<T> delegate, JsonApiMapperRegistry mapperRegistry, Class<T> forClass) {
        this.delegate = delegate.newCopy();
        // The registry picks the mapper from forClass once, at construction; a later setMapper
        // overrides it.
        this.mapper = mapperRegistry.mapperForClass(forClass);
    }

    @Override
    public SCRATCHOperation<Void> fetchAll() {
        return delegate.fetchAll();
    }

    @Override
    public List<JsonApiKey<T>> keys() {
        return delegate.keys();
    }

    @Override
    public void replaceKey(JsonApiKey<T> oldKey, JsonApiKey<T> newKey) {
        delegate.replaceKey(oldKey, newKey);
    }

    @Override
    public T get(int index) {
        // The element comes from the ref's get, so a ref backed by included data resolves on first
        // read here, and a ref holding only a key throws UnsupportedOperationException.
        return delegate.get(index).get();
    }

    @Override
    public int size() {
        return delegate.size();
    }

    public void setMapper(JsonApiMapper<T> mapper) {
        this.mapper = mapper;
    }

    @Override
    public T set(int index, T element) {
        // Returns the value held by the ref that was replaced, resolving it first if it had not
        // been read yet.
        return delegate.set(index, toRef(element)).get();
    }

    @Override
    public void add(int index, T element) {
        delegate.add(index, toRef(element));
    }

    @Override
    public T remove(int index) {
        return delegate.remove(index).get();
    }

    private void validateMapper() {
        if (mapper == null) {
            throw new IllegalStateException("Mapper must be set before.");
        }
    }

    private JsonApiLazyRef<T> toRef(T element) {
        // Throws IllegalStateException when no mapper is present; e.g. a list built with the
        // one-argument constructor rejects add and set until setMapper is called.
        validateMapper();
        JsonApiKey<T> key = mapper.extractKey(element);
        return new JsonApiLazyRefFromObject<>(key, element);
    }

    @Override
    public JsonApiLazyList<T> newCopy() {
        // Returns a new instance over a copy of the ref list, so changes made through either
        // reference are not shared.
        return new JsonApiLazyListFromRefs<>(delegate, mapper);
    }
}
