/*
 * Holds bookkeeping for one model instance: the instance itself, new and dirty flags, its property
 * list and a mutable user-data map. The flags change only through the mark and clear methods or
 * copyFrom, which takes flags and user data from another meta.
 */
package com.dralanor.scratch.model.impl;

import com.dralanor.scratch.model.SCRATCHModelMeta;
import com.dralanor.scratch.model.SCRATCHModelProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SCRATCHBaseModelMeta<T> implements SCRATCHModelMeta {
    protected final T _instance;
    protected boolean _new;
    protected boolean _dirty;
    private List<? extends SCRATCHModelProperty> _properties;
    /**
     * A HashMap handed out directly by userData(), so entries callers put there stay on this meta.
     */
    private Map<CharSequence, Object> _userData = new HashMap<>();

    public SCRATCHBaseModelMeta(final T instance, final boolean isNew, final boolean isDirty, List<? extends SCRATCHModelProperty> properties) {
        _instance = instance;
        _new = isNew;
        _dirty = isDirty;
        _properties = properties;
    }

    @Override
    public boolean isNew() {
        return _new;
    }

    @Override
    public void markNew() {
        _new = true;
    }

    @Override
    public void clearNew() {
        _new = false;
    }

    @Override
    public boolean isDirty() {
        return _dirty;
    }

    @Override
    public void markDirty() {
        _dirty = true;
    }

    @Override
    public void clearDirty() {
        _dirty = false;
    }

    @Override
    public List<? extends SCRATCHModelProperty> properties() {
        return _properties;
    }

    @Override
    public Map<CharSequence, Object> userData() {
        return _userData;
    }

    public void copyFrom(final SCRATCHModelMeta meta) {
        this._new = meta.isNew();
        this._dirty = meta.isDirty();
        // User data is merged, not replaced: keys only here stay, and keys in both take the
        // source's value. Instance and properties are not copied.
        this._userData.putAll(meta.userData());
    }
}
