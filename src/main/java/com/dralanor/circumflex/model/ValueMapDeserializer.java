/*
 * Reads the child object named by attribute from the given node and copies each of its fields,
 * read with getString, into a new flat map. It goes one level down, so attribute "values" on
 * {"values":{"a":"b"}} gives {a=b}.
 */
package com.dralanor.circumflex.model;

import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.model.mapping.json.SCRATCHJsonDeserializer;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class ValueMapDeserializer implements SCRATCHJsonDeserializer<Map<String, String>> {
    @Override
    public Map<String, String> deserialize(SCRATCHJsonNode scratchJsonNode, String attribute) {
        Map<String, String> map = new HashMap<>();
        SCRATCHJsonNode valuesMapJsonNode = scratchJsonNode.getJsonNode(attribute);
        for(String valuesKey : valuesMapJsonNode.keySet()) {
            map.put(valuesKey, valuesMapJsonNode.getString(valuesKey));
        }
        return map;
    }
}
