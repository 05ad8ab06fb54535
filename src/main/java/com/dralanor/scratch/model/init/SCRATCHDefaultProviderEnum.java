/*
 * Looks up the requested enum class's constant whose name exactly and case-sensitively equals the
 * value parameter; value "RED" picks RED.
 */
package com.dralanor.scratch.model.init;

import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SCRATCHDefaultProviderEnum implements SCRATCHDefaultProvider<Enum> {
    @Override
    public <T extends Enum> T provide(Class<T> returnType, Map<String, Object> parameters) {
        for (T e : returnType.getEnumConstants()) {
            if (e.name().equals(parameters.get(SCRATCHDefaultProvider.value))) {
                return e;
            }
        }
        // Reached when no constant matches, including when the value key is missing.
        throw new RuntimeException("Unexpected enum constant : " + parameters.get(SCRATCHDefaultProvider.value));
    }
}
