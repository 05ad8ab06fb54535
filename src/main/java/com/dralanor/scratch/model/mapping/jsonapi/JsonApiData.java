/*
 * Declares a JSON:API resource: its key, its named relationships and links, and its typed
 * attributes.
 */
package com.dralanor.scratch.model.mapping.jsonapi;

import java.util.Map;

public interface JsonApiData<T> {
    JsonApiKey<T> getKey();
    Map<String, JsonApiRelationship> getRelationships();
    Map<String, String> getLinks();

    T getAttributes();
}
