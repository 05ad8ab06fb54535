/*
 * Resolves keys against the included entries of a response by linear search, returning the
 * attributes of the first entry whose key is equal.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import com.dralanor.scratch.model.mapping.jsonapi.JsonApiData;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiKey;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiResponse;

import java.util.ArrayList;
import java.util.List;

public class JsonApiIncludedUtils {
    public static <T> T parseFromIncluded(JsonApiKey<T> key, JsonApiResponse<?> response) {
        List<JsonApiData<?>> included = response.getIncluded();

        // A null key or a missing included list gives null instead of an exception; the response
        // itself must be non-null because getIncluded runs first.
        if (key == null || included == null) return null;

        for (JsonApiData<?> data : included) {
            if (key.equals(data.getKey())) {
                // Unchecked cast; a mismatch shows up as a ClassCastException where the caller
                // uses the result.
                return (T) data.getAttributes();
            }
        }

        return null;
    }

    public static <T> List<T> parseFromIncluded(List<JsonApiKey<T>> keys, JsonApiResponse<?> response) {
        List<T> objects = new ArrayList<>();

        for (JsonApiKey<T> key : keys) {
            T object = parseFromIncluded(key, response);
            // Unmatched keys are dropped, so positions need not line up: keys [a, b, c] with only
            // a and c included give [A, C].
            if (object != null) {
                objects.add(object);
            }
        }

        return objects;
    }
}
