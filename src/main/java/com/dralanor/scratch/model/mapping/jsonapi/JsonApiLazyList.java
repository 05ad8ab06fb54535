/*
 * Declares a copyable list of T backed by resource keys, with key replacement and one operation to
 * fetch all elements.
 */
package com.dralanor.scratch.model.mapping.jsonapi;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.model.SCRATCHCopyable;

import java.util.List;

public interface JsonApiLazyList<T> extends List<T>, SCRATCHCopyable<JsonApiLazyList<T>> {
    List<JsonApiKey<T>> keys();
    void replaceKey(JsonApiKey<T> oldKey, JsonApiKey<T> newKey);
    SCRATCHOperation<Void> fetchAll();
}
