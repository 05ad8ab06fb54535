/*
 * Flattens a revision response's root JSON object into a key-to-text map, e.g. {"greeting":
 * "Hello"} becomes greeting → Hello.
 */
package com.dralanor.circumflex.accent;

import com.dralanor.scratch.core.http.SCRATCHHttpJsonResponseMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AccentRevisionMapper extends SCRATCHHttpJsonResponseMapperImpl<Map<String, String>> {
    @Override
    public Map<String, String> mapObject(SCRATCHJsonRootNode json) {
        Map<String, String> result = new HashMap<>();
        SCRATCHJsonNode obj = json.getObject();
        for (String key : obj.keySet()) {
            // A key whose value comes back null is stored as null, which
            // AccentLocalizedStringSource.get treats as a missing translation.
            result.put(key, obj.getNullableString(key));
        }

        return result;
    }
}
