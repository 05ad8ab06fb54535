/*
 * Returns the String under the value key, null if absent; other types throw ClassCastException.
 */
package com.dralanor.scratch.model.init;

import java.util.Map;

public class SCRATCHDefaultProviderString implements SCRATCHDefaultProvider<String> {
    @Override
    public <T extends String> String provide(Class<T> returnType, Map<String, Object> parameters) {
        return (String) parameters.get(SCRATCHDefaultProvider.value);
    }
}
