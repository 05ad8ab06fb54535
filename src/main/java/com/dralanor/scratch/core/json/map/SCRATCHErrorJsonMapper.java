/*
 * Maps a JSON error object into SCRATCHError, reading its "code" member as an int and its
 * "message" member as a string; lists of errors come from the inherited mapObjectList.
 */
package com.dralanor.scratch.core.json.map;

import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;
import com.dralanor.scratch.core.operation.SCRATCHError;

public class SCRATCHErrorJsonMapper extends SCRATCHJsonMapperImpl<SCRATCHError> {

    public SCRATCHErrorJsonMapper(final SCRATCHJsonParser jsonParser) {
        super(jsonParser);
    }

    @Override
    public SCRATCHError doMapObject(final SCRATCHJsonNode node) {
        int code = node.getInt("code");
        String message = node.getString("message");

        return new SCRATCHError(code, message);
    }
}
