/*
 * Creates empty mutable JSON objects and arrays. Each wraps a fresh minimal-json instance, so
 * callers can build a document through the SCRATCH interfaces and read it back with the same
 * getters.
 */
package com.dralanor.scratch.core.json.minimal;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.dralanor.scratch.core.json.SCRATCHJsonFactory;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

public class MinimalJsonFactory implements SCRATCHJsonFactory {
    @Override
    public SCRATCHMutableJsonNode newMutableJsonNode() {
        return new MinimalMutableJsonNode(new JsonObject());
    }

    @Override
    public SCRATCHMutableJsonArray newMutableJsonArray() {
        return new MinimalMutableJsonArray(new JsonArray());
    }
}
