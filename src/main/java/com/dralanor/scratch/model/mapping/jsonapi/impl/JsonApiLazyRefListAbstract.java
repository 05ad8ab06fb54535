/*
 * Base for lists of lazy refs backed by a delegate list, which subclasses receive and may
 * reassign. Positional reads and writes go straight to the delegate, keys are collected by walking
 * it, and copyDelegate gives subclasses a list of copied refs.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import com.dralanor.scratch.core.SCRATCHObjectUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiKey;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRef;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRefList;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class JsonApiLazyRefListAbstract<T> extends AbstractList<JsonApiLazyRef<T>> implements JsonApiLazyRefList<T>, Serializable {
    protected List<JsonApiLazyRef<T>> delegate;

    public JsonApiLazyRefListAbstract(List<JsonApiLazyRef<T>> delegate) {
        Validate.notNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public List<JsonApiKey<T>> keys() {
        // A new list is built on each call and wrapped read-only, so callers cannot edit it and it
        // does not follow later changes; refs keyed a and b give [a, b] even if b is replaced
        // afterwards.
        List<JsonApiKey<T>> keys = new ArrayList<>();
        for (JsonApiLazyRef<T> ref : delegate) {
            keys.add(ref.key());
        }
        return Collections.unmodifiableList((keys));
    }

    @Override
    public void replaceKey(JsonApiKey<T> oldKey, JsonApiKey<T> newKey) {
        for (JsonApiLazyRef<T> ref : delegate) {
            // Every ref whose key matches is changed, not only the first, and each ref keeps its
            // position.
            if (SCRATCHObjectUtils.nullSafeObjectEquals(ref.key(), oldKey)) {
                ref.replaceKey(newKey);
            }
        }
    }

    protected List<JsonApiLazyRef<T>> copyDelegate() {
        List<JsonApiLazyRef<T>> copy = new ArrayList<>();
        for (JsonApiLazyRef<T> ref : delegate) {
            // Each ref copies itself through its own newCopy, so how deep the copy goes depends on
            // the ref type.
            copy.add(ref.newCopy());
        }
        return copy;
    }

    // --------------------------------------------------------- 
    // Wrappers
    // --------------------------------------------------------- 

    @Override
    public JsonApiLazyRef<T> get(int i) {
        return delegate.get(i);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public JsonApiLazyRef<T> set(int i, JsonApiLazyRef<T> e) {
        // Returns the ref that was at i; failures such as an out-of-range index come from the
        // delegate list.
        return delegate.set(i, e);
    }

    @Override
    public void add(int i, JsonApiLazyRef<T> e) {
        delegate.add(i, e);
    }

    @Override
    public JsonApiLazyRef<T> remove(int i) {
        return delegate.remove(i);
    }
}
