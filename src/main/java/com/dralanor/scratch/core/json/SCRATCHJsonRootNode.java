/*
 * Result of parsing, readable as a single object, an array or a list of nodes.
 */
package com.dralanor.scratch.core.json;

import java.util.List;

public interface SCRATCHJsonRootNode {

    SCRATCHJsonNode getObject();

    SCRATCHJsonArray getArray();

    List<SCRATCHJsonNode> getList();

    void recycle();
}
