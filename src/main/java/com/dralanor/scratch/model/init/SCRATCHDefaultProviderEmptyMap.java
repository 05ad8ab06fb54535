/*
 * Ignores both arguments and returns the shared immutable empty map from Collections, so putting
 * into it throws UnsupportedOperationException.
 */
package com.dralanor.scratch.model.init;

import java.util.Collections;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SCRATCHDefaultProviderEmptyMap implements SCRATCHDefaultProvider<Map> {
    @Override
    public <T extends Map> Map provide(Class<T> returnType, Map<String, Object> parameters) {
        return Collections.emptyMap();
    }
}
