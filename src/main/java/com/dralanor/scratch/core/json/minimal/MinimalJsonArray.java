package com.dralanor.scratch.core.json.minimal;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonValue;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;

/**
 * Wraps a minimal-json JsonArray and reads elements by index, turning JSON null and type
 * mismatches into caller-chosen defaults instead of errors.
 */
public class MinimalJsonArray implements SCRATCHJsonArray {
    /**
     * Absent or JSON-null arrays are reported as null, so callers of getArray must null-check.
     */
    public static final SCRATCHJsonArray DEFAULT_JSON_ARRAY = null;

    protected final JsonArray array;

    public MinimalJsonArray(JsonArray array) {
        this.array = array;
    }

    @Override
    public String getString(int index) {
        // The non-nullable getter falls back to an empty string, so a missing value and a real ""
        // look the same.
        return getString(index, "");
    }

    @Override
    public String getNullableString(int index) {
        return getString(index, null);
    }

    public String getString(int index, String defaultValue) {
        // The index is not range-checked here; an out-of-range index goes straight to
        // JsonArray.get.
        JsonValue jsonValue = array.get(index);
        return !isNull(jsonValue) && jsonValue.isString() ?
                jsonValue.asString() : defaultValue;
    }

    @Override
    public int getInt(int index) {
        return getInt(index, MinimalJsonNode.DEFAULT_INTEGER);
    }

    @Override
    public Integer getNullableInt(int index) {
        return getInt(index, null);
    }

    /**
     * Based on the following rules:
     * <ul>
     * <li>If <code>null</code> or not a number, it will return the default value.</li>
     * </ul>
     *
     * @param index        The index of the <code>int</code> to get.
     * @param defaultValue The default value.
     */
    private Integer getInt(int index, Integer defaultValue) {
        JsonValue jsonValue = array.get(index);
        // Any number is accepted; asInt on a value outside int range or with a fraction follows
        // minimal-json's conversion rules rather than falling back to the default.
        return !isNull(jsonValue) && jsonValue.isNumber() ?
                Integer.valueOf(jsonValue.asInt()) : defaultValue;
    }

    @Override
    public long getLong(int index) {
        return getLong(index, MinimalJsonNode.DEFAULT_LONG);
    }

    @Override
    public Long getNullableLong(int index) {
        return getLong(index, null);
    }

    /**
     * Based on the following rules:
     * <ul>
     * <li>If <code>null</code> or not a number, it will return the default value.</li>
     * </ul>
     *
     * @param index        The index of the <code>long</code> to get.
     * @param defaultValue The default value.
     */
    private Long getLong(int index, Long defaultValue) {
        JsonValue jsonValue = array.get(index);
        return !isNull(jsonValue) && jsonValue.isNumber() ?
                Long.valueOf(jsonValue.asLong()) : defaultValue;
    }

    @Override
    public double getDouble(int index) {
        return getDouble(index, MinimalJsonNode.DEFAULT_DOUBLE);
    }

    @Override
    public Double getNullableDouble(int index) {
        return getDouble(index, null);
    }

    /**
     * Based on the following rules:
     * <ul>
     * <li>If <code>null</code> or not a number, it will return the default value.</li>
     * </ul>
     *
     * @param index        The index of the <code>double</code> to get.
     * @param defaultValue The default value.
     */
    private Double getDouble(int index, Double defaultValue) {
        JsonValue jsonValue = array.get(index);
        return !isNull(jsonValue) && jsonValue.isNumber() ?
                Double.valueOf(jsonValue.asDouble()) : defaultValue;
    }

    @Override
    public boolean getBoolean(int index) {
        return getBoolean(index, MinimalJsonNode.DEFAULT_BOOLEAN);
    }

    @Override
    public Boolean getNullableBoolean(int index) {
        return getBoolean(index, null);
    }

    /**
     * Based on the following rules:
     * <ul>
     * <li>If a number, it will return <code>true</code> when it is not zero.</li>
     * <li>If <code>null</code> or neither a boolean nor a number, it will return the default value.</li>
     * </ul>
     *
     * @param index        The index of the <code>boolean</code> to get.
     * @param defaultValue The default value.
     */
    private Boolean getBoolean(int index, Boolean defaultValue) {
        JsonValue jsonValue = array.get(index);
        if (!isNull(jsonValue)) {
            if (jsonValue.isBoolean()) {
                return jsonValue.asBoolean();
            } else if (jsonValue.isNumber()) {
                // Only the int view is tested, so 0.5 may count as false if asInt truncates it to
                // 0.
                return jsonValue.asInt() != 0;
            }
        }
        return defaultValue;
    }

    @Override
    public SCRATCHJsonNode getNode(int index) {
        JsonValue jsonValue = array.get(index);
        // A non-null element that is not an object reaches asObject, which throws rather than
        // returning the default.
        return isNull(jsonValue) ? MinimalJsonNode.DEFAULT_JSON_NODE : new MinimalJsonNode(jsonValue.asObject());
    }

    @Override
    public SCRATCHJsonArray getArray(int index) {
        JsonValue jsonValue = array.get(index);
        // Same as getNode: a non-null, non-array element throws from asArray.
        return isNull(jsonValue) ? DEFAULT_JSON_ARRAY : new MinimalJsonArray(jsonValue.asArray());
    }

    @Override
    public int size() {
        return array.size();
    }

    /**
     * Treats both a Java null and a JSON null literal as absent, so every getter shares one rule.
     */
    private boolean isNull(JsonValue jsonValue) {
        return jsonValue == null || jsonValue.isNull();
    }

    public JsonArray getArray() {
        return array;
    }

    @Override
    public String toString() {
        // The array field is never a JsonValue null literal, so this is null only when the wrapped
        // array is null.
        return isNull(array) ? null : array.toString();
    }
}
