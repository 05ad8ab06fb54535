package com.dralanor.scratch.core.json.minimal;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonParserException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads object members by key with fallback defaults; a null wrapped object behaves like an empty
 * one for the getters, but not for keySet.
 */
public class MinimalJsonNode implements SCRATCHJsonNode {
    public static final int DEFAULT_INTEGER = 0;
    public static final long DEFAULT_LONG = 0L;
    /**
     * The primitive getters return these values for missing, null or mistyped members, so 0 or
     * false cannot be told apart from an absent key.
     */
    public static final double DEFAULT_DOUBLE = 0.000000d;
    public static final boolean DEFAULT_BOOLEAN = false;
    public static final SCRATCHJsonNode DEFAULT_JSON_NODE = null;
    public static final String DEFAULT_STRING = "";

    protected final JsonObject jsonObject;

    public MinimalJsonNode(JsonObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public String getString(String key) {
        return getString(key, DEFAULT_STRING);
    }

    @Override
    public String getNullableString(String key) {
        return getString(key, null);
    }

    /**
     * Based on the following rules:
     * <ul>
     * <li>If the key is not in the JSON, it will return the default value.</li>
     * <li>If <code>null</code> or not a string, it will return the default value.</li>
     * </ul>
     *
     * @param key          The parameter to get.
     * @param defaultValue The default value.
     */
    private String getString(String key, String defaultValue) {
        JsonValue jsonValue = getJsonValue(key);
        return !isNull(jsonValue) && jsonValue.isString() ?
                jsonValue.asString() : defaultValue;
    }

    @Override
    public boolean hasProperty(String key) {
        // True even when the member is JSON null; use getType to tell null from absent.
        return getJsonValue(key) != null;
    }

    @Override
    public Type getType(String key) {
        JsonValue jsonValue = getJsonValue(key);
        // Null means the key is absent; a JSON null value yields Type.NULL instead.
        if (jsonValue == null) {
            return null;
        }

        if (jsonValue.isObject()) {
            return Type.OBJECT;
        } else if (jsonValue.isArray()) {
            return Type.ARRAY;
        } else if (jsonValue.isNumber()) {
            return Type.NUMBER;
        } else if (jsonValue.isString()) {
            return Type.STRING;
        } else if (jsonValue.isBoolean()) {
            return Type.BOOLEAN;
        } else if (jsonValue.isNull()) {
            return Type.NULL;
        }
        return null;
    }

    @Override
    public int getInt(String key) {
        return getInt(key, DEFAULT_INTEGER);
    }

    @Override
    public Integer getNullableInt(String key) {
        return getInt(key, null);
    }

    /**
     * Based on the following rules:
     * <ul>
     * <li>If the key is not in the JSON, it will return the default value.</li>
     * <li>If <code>null</code> or not a number, it will return the default value.</li>
     * </ul>
     *
     * @param key          The parameter to get.
     * @param defaultValue The default value.
     */
    private Integer getInt(String key, Integer defaultValue) {
        JsonValue jsonValue = getJsonValue(key);
        return !isNull(jsonValue) && jsonValue.isNumber() ?
                Integer.valueOf(jsonValue.asInt()) : defaultValue;
    }

    private JsonValue getJsonValue(String key) {
        return jsonObject != null ? jsonObject.get(key) : null;
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, DEFAULT_BOOLEAN);
    }

    @Override
    public Boolean getNullableBoolean(String key) {
        return getBoolean(key, null);
    }

    /**
     * Based on the following rules:
     * <ul>
     * <li>If the key is not in the JSON, it will return the default value.</li>
     * <li>If <code>null</code> or not a boolean, it will return the default value.</li>
     * </ul>
     *
     * @param key          The parameter to get.
     * @param defaultValue The default value.
     */
    private Boolean getBoolean(String key, Boolean defaultValue) {
        JsonValue jsonValue = getJsonValue(key);
        // Unlike MinimalJsonArray, numbers are not coerced here: 1 gives the default, not true.
        return !isNull(jsonValue) && jsonValue.isBoolean() ?
                Boolean.valueOf(jsonValue.asBoolean()) : defaultValue;
    }

    @Override
    public Date getDate(String key) {
        Date date = null;

        JsonValue jsonValue = getJsonValue(key);
        if (!isNull(jsonValue)) {
            // A non-null value that is not a string makes asString throw instead of returning
            // null.
            String node = jsonValue.asString();
            try {
                date = SCRATCHIso8601.toCalendar(node).getTime();
            } catch (NumberFormatException nfe) {
                throw new SCRATCHJsonParserException(nfe);
            }
        }

        return date;
    }

    @Override
    public Date getDate(String key, String formatKey) {
        JsonValue jsonValue = getJsonValue(key);
        // Unlike the one-argument overload, parse failures here are not wrapped.
        return !isNull(jsonValue) ? SCRATCHIso8601.toCalendar(jsonValue.asString(), formatKey).getTime() : null;
    }

    @Override
    public SCRATCHJsonNode getJsonNode(String key) {
        JsonValue jsonValue = getJsonValue(key);
        // A member that is present but not an object yields null rather than throwing.
        return jsonValue != null && jsonValue.isObject() ?
                new MinimalJsonNode(getJsonValue(key).asObject()) : DEFAULT_JSON_NODE;
    }

    @Override
    public List<SCRATCHJsonNode> getJsonNodes(String key) {
        List<SCRATCHJsonNode> nodes = new ArrayList<SCRATCHJsonNode>();
        JsonValue jsonValue = getJsonValue(key);
        if (jsonValue != null && jsonValue.isArray()) {
            for (JsonValue value : jsonValue.asArray()) {
                // Every element must be an object; a string, number or null element makes asObject
                // throw.
                nodes.add(new MinimalJsonNode(value.asObject()));
            }
        }
        return nodes;
    }

    @Override
    public SCRATCHJsonArray getJsonArray(String key) {
        JsonValue jsonValue = getJsonValue(key);
        // Only null is checked, so a non-array value throws from asArray.
        return isNull(jsonValue) ? MinimalJsonArray.DEFAULT_JSON_ARRAY : new MinimalJsonArray(jsonValue.asArray());
    }

    @Override
    public long getLong(String key) {
        return getLong(key, DEFAULT_LONG);
    }

    @Override
    public Long getNullableLong(String key) {
        return getLong(key, null);
    }

    /**
     * Based on the following rules:
     * <ul>
     * <li>If the key is not in the JSON, it will return the default value.</li>
     * <li>If <code>null</code> or not a number, it will return the default value.</li>
     * </ul>
     *
     * @param key          The parameter to get.
     * @param defaultValue The default value.
     */
    private Long getLong(String key, Long defaultValue) {
        JsonValue jsonValue = getJsonValue(key);
        return !isNull(jsonValue) && jsonValue.isNumber() ?
                Long.valueOf(jsonValue.asLong()) : defaultValue;
    }

    @Override
    public double getDouble(String key) {
        return getDouble(key, DEFAULT_DOUBLE);
    }

    @Override
    public Double getNullableDouble(String key) {
        return getDouble(key, null);
    }

    private Double getDouble(String key, Double defaultValue) {
        JsonValue jsonValue = getJsonValue(key);
        return !isNull(jsonValue) && jsonValue.isNumber() ?
                Double.valueOf(jsonValue.asDouble()) : defaultValue;
    }

    @Override
    public Set<String> keySet() {
        Set<String> keys = new HashSet<String>();
        // Unlike the getters, this dereferences jsonObject directly and throws if it is null.
        for (String key : jsonObject.names()) {
            keys.add(key);
        }
        return keys;
    }

    private boolean isNull(JsonValue jsonValue) {
        return jsonValue == null || jsonValue.isNull();
    }

    public JsonObject getObject() {
        return jsonObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MinimalJsonNode that = (MinimalJsonNode) o;

        // Equality and hashCode both rest only on the wrapped JsonObject, keeping them consistent.
        if (jsonObject != null ? !jsonObject.equals(that.jsonObject) : that.jsonObject != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return jsonObject != null ? jsonObject.hashCode() : 0;
    }

    @Override
    public String toString() {
        return isNull(jsonObject) ? null : jsonObject.toString();
    }
}
