/*
 * Returns the Double under the value key, null if absent; other types throw ClassCastException.
 */
package com.dralanor.scratch.model.init;

import java.util.Map;

public class SCRATCHDefaultProviderDouble implements SCRATCHDefaultProvider<Double> {
    @Override
    public <T extends Double> Double provide(Class<T> returnType, Map<String, Object> parameters) {
        return (Double) parameters.get(SCRATCHDefaultProvider.value);
    }
}
