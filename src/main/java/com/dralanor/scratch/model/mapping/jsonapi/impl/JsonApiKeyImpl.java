/*
 * Value key naming a resource by type and id, with equals and hashCode over both fields so it
 * works in lookups and as a map key. Either field may be null, and null matches only null.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import com.dralanor.scratch.model.mapping.jsonapi.JsonApiKey;

import java.io.Serializable;

public class JsonApiKeyImpl<T> implements JsonApiKey<T>, Serializable {
    private String type;
    private String id;

    public JsonApiKeyImpl() {
    }

    public JsonApiKeyImpl(String type, String id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a subclass or another key implementation never equals this one,
        // even with the same type and id.
        if (o == null || getClass() != o.getClass()) return false;

        JsonApiKeyImpl<?> that = (JsonApiKeyImpl<?>) o;

        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, consistent with equals treating two nulls as equal; e.g. type
        // null and id "7" hash to 31 * 0 + "7".hashCode().
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "JsonApiKeyImpl{" +
                "type='" + type + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    @Override
    public JsonApiKeyImpl<T> newCopy() {
        // Strings are immutable, so the copy shares nothing changeable; a later setType or setId
        // on either instance leaves the other as it was.
        return new JsonApiKeyImpl<>(type, id);
    }
}
