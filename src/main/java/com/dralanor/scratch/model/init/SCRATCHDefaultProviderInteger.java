/*
 * Returns the Integer stored under the value key, null if absent; a non-Integer entry throws
 * ClassCastException.
 */
package com.dralanor.scratch.model.init;

import java.util.Map;

public class SCRATCHDefaultProviderInteger implements SCRATCHDefaultProvider<Integer> {
    @Override
    public <T extends Integer> Integer provide(Class<T> returnType, Map<String, Object> parameters) {
        return (Integer) parameters.get(SCRATCHDefaultProvider.value);
    }
}
