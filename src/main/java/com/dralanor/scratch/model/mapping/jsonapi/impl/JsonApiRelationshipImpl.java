/*
 * Holds one JSON:API relationship as plain mutable state: a mapper fills the links and either the
 * single key or the key list through the setters, and the getters hand back the same references
 * with no checks.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import com.dralanor.scratch.model.mapping.jsonapi.JsonApiKey;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiRelationship;

import java.util.List;
import java.util.Map;

/**
 * One relationship: a single key (to-one) or a list of keys (to-many), and its links. Every field
 * starts null and is filled only through the setters.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class JsonApiRelationshipImpl implements JsonApiRelationship {
    private Map<String, String> links;
    private JsonApiKey datum;
    private List data;

    @Override
    public Map<String, String> getLinks() {
        return links;
    }

    public void setLinks(Map<String, String> links) {
        this.links = links;
    }

    @Override
    public <T> JsonApiKey<T> getDatum() {
        return datum;
    }

    public void setDatum(JsonApiKey datum) {
        this.datum = datum;
    }

    // The raw list is returned under whatever T the caller picks, so nothing checks that its keys
    // match that type.
    @Override
    public <T> List<JsonApiKey<T>> getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }
}
