/*
 * Reads the JSON object in an HTTP response body and copies each of its top-level keys into a new
 * map, with each value fetched by getString. Callers therefore get a flat key-to-value map, and
 * the order of the keys is not kept.
 */
package com.pelranex.model.overture.parser;

import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ConfigurationParser implements SCRATCHHttpResponseMapper<Map<String, Object>> {
    @Override
    public Map<String, Object> mapObject(SCRATCHHttpResponse response) {
        SCRATCHJsonNode root = response.getJsonBody().getObject();
        Map<String, Object> external = new HashMap<>();
        Set<String> keys = root.keySet();
        for (String key : keys) {
            external.put(key, root.getString(key));
        }

        return external;
    }
}
