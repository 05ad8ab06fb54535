/*
 * Converts in both directions between JSON objects and maps from CharSequence keys to plain Object
 * values. Reading walks the node's keys and turns each JSON type into a Java value, recursing into
 * nested objects. Writing walks the map entries and picks a setter by each value's runtime type,
 * recursing into nested maps and iterables. Each call builds new containers, either a
 * LinkedHashMap or nodes and arrays from SCRATCHConfiguration's JSON factory, and no state is kept
 * between calls. The two directions do not mirror each other: a written list is read back as a
 * SCRATCHJsonArray, and every number is read back as a Double.
 */
package com.dralanor.scratch.model.mapping.json;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class SCRATCHJsonMapSerializer implements SCRATCHJsonSerializer<Map<CharSequence, Object>>, SCRATCHJsonDeserializer<Map<CharSequence, Object>> {

    public SCRATCHJsonMapSerializer() {
        super();
    }

    @Override
    public Map<CharSequence, Object> deserialize(SCRATCHJsonNode jsonNode, String property) {
        // A missing property yields null, while an empty JSON object yields an empty map, so the
        // two cases stay distinct.
        if (!jsonNode.hasProperty(property)) {
            return null;
        }
        return deserializeNode(jsonNode.getJsonNode(property));
    }

    public Map<CharSequence, Object> deserializeNode(SCRATCHJsonNode jsonNode) {
        // LinkedHashMap keeps the keys in the order keySet returns them.
        Map<CharSequence, Object> map = new LinkedHashMap<>();
        for (CharSequence node : jsonNode.keySet()) {
            String key = node.toString();
            SCRATCHJsonNode.Type type = jsonNode.getType(key);
            // A key with no known type is stored with a null value, the same as an explicit JSON
            // null.
            if (type == null) {
                map.put(key, null);
                continue;
            }
            switch (type) {
                case NULL:
                    map.put(key, null);
                    break;
                case BOOLEAN:
                    map.put(key, jsonNode.getBoolean(key));
                    break;
                // Every number is read as a Double, so an integer 10 in the JSON comes back as
                // 10.0.
                case NUMBER:
                    map.put(key, jsonNode.getDouble(key));
                    break;
                case STRING:
                    map.put(key, jsonNode.getString(key));
                    break;
                // Only OBJECT recurses; an array is kept as the parsed SCRATCHJsonArray.
                case OBJECT:
                    map.put(key, deserializeNode(jsonNode.getJsonNode(key)));
                    break;
                case ARRAY:
                    map.put(key, jsonNode.getJsonArray(key));
                    break;
            }
        }
        return map;
    }

    @Override
    public void serialize(SCRATCHMutableJsonNode jsonNode, String property, Map<CharSequence, Object> object) {
        // A null map writes nothing, so the property stays absent from jsonNode instead of being
        // set.
        if (object == null) {
            return;
        }
        jsonNode.setJsonNode(property, serializeMap(object));
    }

    public SCRATCHJsonNode serializeMap(Map<CharSequence, Object> map) {
        // Unlike serialize, this method rejects a null map instead of skipping it.
        Validate.notNull(map);
        SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        for (Map.Entry<CharSequence, Object> entry : map.entrySet()) {
            String key = entry.getKey().toString();
            Object object = entry.getValue();
            // Null values are not skipped; each one is passed to setBoolean with a null argument.
            if (object == null) {
                node.setBoolean(key, null);
            } else if (object instanceof Boolean) {
                node.setBoolean(key, (Boolean) object);
            } else if (object instanceof Number) {
                node.setDouble(key, ((Number) object).doubleValue());
            } else if (object instanceof CharSequence) {
                node.setString(key, object.toString());
            } else if (object instanceof Iterable) {
                node.setJsonArray(key, serializeIterable(((Iterable) object)));
            } else if (object instanceof Map) {
                node.setJsonNode(key, serializeMap(((Map) object)));
            }
        }

        return node;
    }

    /**
     * Uses the same type dispatch as serializeMap but appends to an array. Null elements go
     * through addBoolean(null), and elements of other types are dropped, so the array can be
     * shorter than the iterable.
     */
    public SCRATCHJsonArray serializeIterable(Iterable<Object> iterable) {
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Object object : iterable) {
            if (object == null) {
                array.addBoolean(null);
            } else if (object instanceof Boolean) {
                array.addBoolean((Boolean) object);
            } else if (object instanceof Number) {
                array.addDouble(((Number) object).doubleValue());
            } else if (object instanceof CharSequence) {
                array.addString(object.toString());
            } else if (object instanceof Iterable) {
                array.addArray(serializeIterable(((Iterable) object)));
            } else if (object instanceof Map) {
                array.addNode(serializeMap(((Map) object)));
            }
        }

        return array;
    }
}
