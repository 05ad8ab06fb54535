/*
 * Returns the Long under the value key, null if absent; other types throw ClassCastException.
 */
package com.dralanor.scratch.model.init;

import java.util.Map;

public class SCRATCHDefaultProviderLong implements SCRATCHDefaultProvider<Long> {
    @Override
    public <T extends Long> Long provide(Class<T> returnType, Map<String, Object> parameters) {
        return (Long) parameters.get(SCRATCHDefaultProvider.value);
    }
}
