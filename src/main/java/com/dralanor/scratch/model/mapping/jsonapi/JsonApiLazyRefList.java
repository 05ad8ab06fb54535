/*
 * Declares a copyable list of lazy references to T, exposing the keys behind them, key replacement
 * and one operation to fetch them all.
 */
package com.dralanor.scratch.model.mapping.jsonapi;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.model.SCRATCHCopyable;

import java.util.List;

public interface JsonApiLazyRefList<T> extends List<JsonApiLazyRef<T>>, SCRATCHCopyable<JsonApiLazyRefList<T>> {
    List<JsonApiKey<T>> keys();
    void replaceKey(JsonApiKey<T> oldKey, JsonApiKey<T> newKey);
    SCRATCHOperation<Void> fetchAll();
}
