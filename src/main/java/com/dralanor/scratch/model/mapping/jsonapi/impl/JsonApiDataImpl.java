/*
 * Holds one resource entry of a JSON API response: a typed key, the already-mapped attributes of
 * type T, named relationships and named links. Setters fill it field by field, and getters hand
 * back the same references, so the maps are shared with whoever set them. JsonApiIncludedUtils
 * compares getKey() with a requested key and returns getAttributes() as the resolved value.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import com.dralanor.scratch.model.mapping.jsonapi.JsonApiData;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiKey;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiRelationship;

import java.util.Map;

public class JsonApiDataImpl<T> implements JsonApiData<T> {
    /**
     * Compared with the requested key's equals during included lookups, so two keys match only
     * when that equals says so.
     */
    private JsonApiKey<T> key;
    private T attributes;
    private Map<String, JsonApiRelationship> relationships;
    private Map<String, String> links;

    @Override
    public JsonApiKey<T> getKey() {
        return key;
    }

    public void setKey(JsonApiKey<T> key) {
        this.key = key;
    }

    @Override
    public T getAttributes() {
        return attributes;
    }

    public void setAttributes(T attributes) {
        this.attributes = attributes;
    }

    @Override
    public Map<String, JsonApiRelationship> getRelationships() {
        return relationships;
    }

    public void setRelationships(Map<String, JsonApiRelationship> relationships) {
        this.relationships = relationships;
    }

    @Override
    public Map<String, String> getLinks() {
        return links;
    }

    public void setLinks(Map<String, String> links) {
        this.links = links;
    }

    @Override
    public String toString() {
        return "JsonApiDataImpl{" +
                "key=" + key +
                ", attributes=" + attributes +
                ", relationships=" + relationships +
                ", links=" + links +
                '}';
    }
}
