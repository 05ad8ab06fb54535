/*
 * Reads a T from the named property of a JSON node.
 */
package com.dralanor.scratch.model.mapping.json;

import com.dralanor.scratch.core.json.SCRATCHJsonNode;

public interface SCRATCHJsonDeserializer<T> {
    T deserialize(SCRATCHJsonNode jsonNode, String property);
}
