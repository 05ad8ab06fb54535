/*
 * Returns the Boolean stored under the value key, null if absent; a non-Boolean entry throws
 * ClassCastException.
 */
package com.dralanor.scratch.model.init;

import java.util.Map;

public class SCRATCHDefaultProviderBoolean implements SCRATCHDefaultProvider<Boolean> {
    @Override
    public <T extends Boolean> Boolean provide(Class<T> returnType, Map<String, Object> parameters) {
        return (Boolean) parameters.get(SCRATCHDefaultProvider.value);
    }
}
