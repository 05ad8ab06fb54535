/*
 * Contract for producing a default of a requested type from named parameters.
 */
package com.dralanor.scratch.model.init;

import java.util.Map;

public interface SCRATCHDefaultProvider<R> {
    String value = "value";

    <T extends R> R provide(Class<T> returnType, Map<String, Object> parameters);
}
