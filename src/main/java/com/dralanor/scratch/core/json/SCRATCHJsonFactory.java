/*
 * Single factory type that creates both mutable JSON arrays and mutable JSON nodes.
 */
package com.dralanor.scratch.core.json;

public interface SCRATCHJsonFactory
        extends SCRATCHMutableJsonArray.Factory, SCRATCHMutableJsonNode.Factory {

}
