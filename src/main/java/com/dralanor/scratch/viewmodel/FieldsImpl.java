/*
 * Stores field values in layers: each instance keeps its own entries and falls back to a delegate
 * snapshot for the rest. A transaction can therefore record changes over the previous state
 * without copying it. Beyond MAXIMUM_NESTING_LEVEL, a new layer copies everything into its own
 * map. Equality and cancellation use the flattened contents.
 */
package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHCancelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Immutable a partir d'une transaction
 */
public class FieldsImpl implements Fields {

    public static final int MAXIMUM_NESTING_LEVEL = 20;

    /**
     * The delegate is transient, so a serialized copy keeps only this layer's entries.
     */
    private transient Fields delegate;
    private Map<FieldInterface, Object> values = new HashMap<>();

    public FieldsImpl(Fields delegate) {
        this.delegate = delegate;
        // Example: a layer built over a chain 20 deep has level 21, so it flattens to level 1. As
        // a result, stored chains never go deeper than 20.
        if (nestingLevel() > MAXIMUM_NESTING_LEVEL) {
            flatten();
        }
    }

    /**
     * Instantiates a new {@link FieldsImpl} holding only the given fields copied from {@code that}.
     */
    public FieldsImpl(Fields that, List<? extends FieldInterface> filteredFields) {
        // Every listed field is stored, nulls included, with no delegate, so the copy stands
        // alone.
        for (FieldInterface fieldInterface : filteredFields) {
            put(fieldInterface, that.get(fieldInterface));
        }
    }

    private synchronized void flatten() {
        if (delegate != null) {
            values = getFlattened();
            delegate = null;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Compares flattened views so every inherited field is included without changing this layer.

        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Map<FieldInterface, Object> flattenedOther = ((FieldsImpl) o).getFlattened();
        return getFlattened().equals(flattenedOther);
    }

    @Override
    public int hashCode() {
        return getFlattened().hashCode();
    }

    @Override
    public synchronized <T> T get(FieldInterface<T> field) {
        // Using containsKey rather than a null check lets a layer set a field to null and hide an
        // inherited value.
        if (!values.containsKey(field)) {
            return delegate != null ? delegate.get(field) : null;
        }
        return (T) values.get(field);
    }

    @Override
    public Set<FieldInterface> getTransactionFields() {
        // Returns only this layer's keys, that is, the fields the transaction itself wrote.
        return values.keySet();
    }

    protected Map<FieldInterface, Object> getFlattened() {
        HashMap<FieldInterface, Object> res = new HashMap<>();
        // Lower layers are merged first so that this layer's values override them. Without a
        // FieldsImpl delegate, the map itself is returned rather than a copy.
        if (delegate instanceof FieldsImpl) {
            res.putAll(((FieldsImpl) delegate).getFlattened());
            res.putAll(values);
            return res;
        }
        else {
            return values;
        }
    }

    public void cancelAllChilds() {
        // Flattening first brings inherited values into this layer, so they are cancelled too.
        flatten();
        for (Object object : values.values()) {
            cancelObjectIfCancellable(object);
        }
    }

    public synchronized <T> FieldsImpl put(FieldInterface<T> field, T value) {
        values.put(field, value);
        return this;
    }

    protected int nestingLevel() {
        return 1 + (delegate instanceof FieldsImpl ? ((FieldsImpl) delegate).nestingLevel() : 0);
    }

    protected void cancelObjectIfCancellable(Object value) {
        if (value instanceof SCRATCHCancelable) {
            ((SCRATCHCancelable) value).cancel();
        } else if (value instanceof Iterable) {
            cancelIterableIfCancellable((Iterable) value);
        } else if (value instanceof Map) {
            Map map = (Map) value;
            cancelIterableIfCancellable(map.keySet());
            cancelIterableIfCancellable(map.values());
        }
    }

    private void cancelIterableIfCancellable(Iterable value) {
        for (Object object : value) {
            cancelObjectIfCancellable(object);
        }
    }
}
