/*
 * Identifies a resource by id and type, and can be copied.
 */
package com.dralanor.scratch.model.mapping.jsonapi;

import com.dralanor.scratch.model.SCRATCHCopyable;

public interface JsonApiKey<T> extends SCRATCHCopyable<JsonApiKey<T>> {
    String getId();
    String getType();
}
