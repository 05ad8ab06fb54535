/*
 * Wraps the string in a root node; no parsing happens until getList, getObject or getArray is
 * called.
 */
package com.dralanor.scratch.core.json.minimal;

import com.dralanor.scratch.core.json.SCRATCHJsonParser;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

public class MinimalJsonParser implements SCRATCHJsonParser {
    @Override
    public SCRATCHJsonRootNode parse(String jsonString) {
        return new MinimalJsonRootNode(jsonString);
    }
}
