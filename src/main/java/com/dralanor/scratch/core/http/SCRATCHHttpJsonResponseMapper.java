/*
 * Converts a parsed JSON root node into a value of the target type.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

public interface SCRATCHHttpJsonResponseMapper<T> {
    T mapObject(SCRATCHJsonRootNode node);
}
