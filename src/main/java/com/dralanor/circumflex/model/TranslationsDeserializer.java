/*
 * Builds a nested map from a JSON object whose values are objects. Each top-level key becomes an
 * outer key, and each field of its child object, read with getString, becomes an inner entry. The
 * attribute argument is never read, so the whole node passed in is converted.
 */
package com.dralanor.circumflex.model;

import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.model.mapping.json.SCRATCHJsonDeserializer;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class TranslationsDeserializer implements SCRATCHJsonDeserializer<Map<String, Map<String,String>>> {
    @Override
    public Map<String, Map<String,String>> deserialize(SCRATCHJsonNode scratchJsonNode, String attribute) {
        Map<String, Map<String,String>> map = new HashMap<>();
        // Example: {"en":{"hi":"Hello"},"fr":{"hi":"Salut"}} gives en -> {hi=Hello} and fr ->
        // {hi=Salut}, each in a new HashMap.
        for(String localesKey : scratchJsonNode.keySet()) {
            SCRATCHJsonNode valuesMapJsonNode = scratchJsonNode.getJsonNode(localesKey);
            Map<String, String> valuesMap = new HashMap<>();
            for(String valuesKey : valuesMapJsonNode.keySet()) {
                valuesMap.put(valuesKey, valuesMapJsonNode.getString(valuesKey));
            }
            map.put(localesKey, valuesMap);
        }
        return map;
    }
}
