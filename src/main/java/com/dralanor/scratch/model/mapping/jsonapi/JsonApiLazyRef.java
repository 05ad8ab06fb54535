/*
 * Declares a copyable reference to one T by key, with key replacement, a fetched flag, direct
 * access, and a fetch that returns an operation yielding T.
 */
package com.dralanor.scratch.model.mapping.jsonapi;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.model.SCRATCHCopyable;

public interface JsonApiLazyRef<T> extends SCRATCHCopyable<JsonApiLazyRef<T>> {
    JsonApiKey<T> key();
    void replaceKey(JsonApiKey<T> newKey);

    boolean isFetched();

    T get();

    SCRATCHOperation<T> fetch();
}
