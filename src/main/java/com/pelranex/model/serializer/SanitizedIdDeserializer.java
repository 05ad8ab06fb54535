/*
 * Reads an id string and removes every curly brace wherever it appears; for example "{ab}c}"
 * becomes "abc", and a missing value stays null.
 */
package com.pelranex.model.serializer;

import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.model.mapping.json.SCRATCHJsonDeserializer;

public class SanitizedIdDeserializer implements SCRATCHJsonDeserializer<String> {
    @Override
    public String deserialize(SCRATCHJsonNode scratchJsonNode, String s) {
        String merchantId = scratchJsonNode.getString(s);
        if (merchantId == null) {
            return null;
        }
        return merchantId.replace("{", "").replace("}", "");
    }
}
