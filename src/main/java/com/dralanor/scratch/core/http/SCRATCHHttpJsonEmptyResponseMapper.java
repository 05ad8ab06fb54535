/*
 * Maps every JSON response to a null Void and ignores the parsed node.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

public class SCRATCHHttpJsonEmptyResponseMapper implements SCRATCHHttpJsonResponseMapper<Void> {
    @Override
    public Void mapObject(SCRATCHJsonRootNode node) {
        return null;
    }
}
