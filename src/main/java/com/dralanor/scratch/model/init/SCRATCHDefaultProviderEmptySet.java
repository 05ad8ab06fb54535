/*
 * Ignores both arguments and returns the shared immutable empty set from Collections, so adding to
 * it throws UnsupportedOperationException.
 */
package com.dralanor.scratch.model.init;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SCRATCHDefaultProviderEmptySet implements SCRATCHDefaultProvider<Set> {
    @Override
    public <T extends Set> Set provide(Class<T> returnType, Map<String, Object> parameters) {
        return Collections.emptySet();
    }
}
