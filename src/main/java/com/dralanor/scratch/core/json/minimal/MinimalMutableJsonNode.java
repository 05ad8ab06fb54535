/*
 * Writes values into the wrapped JsonObject by key, while reads go through the inherited
 * MinimalJsonNode getters. set replaces an existing member with the same name instead of adding a
 * duplicate key. Boxed overloads store a JSON null for a null argument, so hasProperty then
 * returns true and getType reports NULL. Dates are written as strings through SCRATCHIso8601,
 * which getDate also uses to parse them back.
 */
package com.dralanor.scratch.core.json.minimal;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.Date;

public class MinimalMutableJsonNode extends MinimalJsonNode implements SCRATCHMutableJsonNode {

    public MinimalMutableJsonNode() {
        // Starts from an empty object, like the one MinimalJsonFactory.newMutableJsonNode
        // provides.
        super(new JsonObject());
    }

    public MinimalMutableJsonNode(JsonObject node) {
        super(node);
    }

    @Override
    public void setString(String key, String value) {
        jsonObject.set(key, value);
    }

    @Override
    public void setInt(String key, int value) {
        jsonObject.set(key, value);
    }

    @Override
    public void setInt(String key, Integer value) {
        // For example, setInt("a", (Integer) null) makes getNullableInt("a") return null and
        // getInt("a") return 0.
        if (value != null) {
            setInt(key, value.intValue());
        } else {
            jsonObject.set(key, JsonValue.NULL);
        }
    }

    @Override
    public void setDate(String key, Date value) {
        // Stored as a string so that getDate(key), which reads the value as a string and parses it
        // with SCRATCHIso8601, can rebuild the Date.
        setString(key, SCRATCHIso8601.toString(value));
    }

    @Override
    public void setBoolean(String key, boolean value) {
        jsonObject.set(key, value);
    }

    @Override
    public void setBoolean(String key, Boolean value) {
        if (value != null) {
            setBoolean(key, value.booleanValue());
        } else {
            jsonObject.set(key, JsonValue.NULL);
        }
    }

    @Override
    public void setDouble(String key, double value) {
        jsonObject.set(key, value);
    }

    @Override
    public void setDouble(String key, Double value) {
        if (value != null) {
            setDouble(key, value.doubleValue());
        } else {
            jsonObject.set(key, JsonValue.NULL);
        }
    }

    @Override
    public void setLong(String key, long value) {
        jsonObject.set(key, value);
    }

    @Override
    public void setLong(String key, Long value) {
        if (value != null) {
            setLong(key, value.longValue());
        } else {
            jsonObject.set(key, JsonValue.NULL);
        }
    }

    @Override
    public void setJsonNode(String key, SCRATCHJsonNode node) {
        // A stored JSON null is not an object, so getJsonNode(key) then returns DEFAULT_JSON_NODE.
        // A non-null node must be a MinimalJsonNode, or the cast throws.
        if (node == null) {
            jsonObject.set(key, JsonObject.NULL);
        } else {
            jsonObject.set(key, ((MinimalJsonNode) node).getObject());
        }
    }

    @Override
    public void setJsonArray(String key, SCRATCHJsonArray array) {
        // After a null is stored, getJsonArray(key) returns DEFAULT_JSON_ARRAY. A non-null
        // argument must be a MinimalJsonArray.
        if (array == null) {
            jsonObject.set(key, JsonObject.NULL);
        } else {
            jsonObject.set(key, ((MinimalJsonArray) array).getArray());
        }
    }

    @Override
    public String toString() {
        return jsonObject.toString();
    }
}
