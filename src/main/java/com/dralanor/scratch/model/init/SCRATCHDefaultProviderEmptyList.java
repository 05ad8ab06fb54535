/*
 * Ignores both arguments and returns the shared immutable empty list from Collections, so adding
 * to the result throws UnsupportedOperationException.
 */
package com.dralanor.scratch.model.init;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SCRATCHDefaultProviderEmptyList implements SCRATCHDefaultProvider<List> {
    @Override
    public <T extends List> List provide(Class<T> returnType, Map<String, Object> parameters) {
        return Collections.emptyList();
    }
}
