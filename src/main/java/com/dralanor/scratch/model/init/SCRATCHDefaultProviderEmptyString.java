/*
 * Returns a zero-length string regardless of the requested type or parameters.
 */
package com.dralanor.scratch.model.init;

import java.util.Map;

public class SCRATCHDefaultProviderEmptyString implements SCRATCHDefaultProvider<String> {
    @Override
    public <T extends String> String provide(Class<T> returnType, Map<String, Object> parameters) {
        return "";
    }
}
