/*
 * Writes a T into the named property of a mutable JSON node.
 */
package com.dralanor.scratch.model.mapping.json;

import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

public interface SCRATCHJsonSerializer<T> {
    void serialize(SCRATCHMutableJsonNode jsonNode, String property, T object);
}
