/*
 * Appends values to the wrapped minimal-json array in call order, and the MinimalJsonArray getters
 * see each addition at once. Boxed overloads append a JSON null for a null argument instead of
 * skipping it, so size() still grows by one.
 */
package com.dralanor.scratch.core.json.minimal;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;

public class MinimalMutableJsonArray extends MinimalJsonArray implements SCRATCHMutableJsonArray {

    public MinimalMutableJsonArray(JsonArray array) {
        super(array);
    }

    @Override
    public void addString(String value) {
        array.add(value);
    }

    @Override
    public void addInt(int value) {
        array.add(value);
    }

    @Override
    public void addInt(Integer value) {
        // For example, addInt((Integer) null) followed by getNullableInt(size() - 1) gives null,
        // and getInt gives 0.
        if (value != null) {
            addInt(value.intValue());
        } else {
            array.add(JsonValue.NULL);
        }
    }

    @Override
    public void addDouble(double value) {
        array.add(value);
    }

    @Override
    public void addDouble(Double value) {
        if (value != null) {
            addDouble(value.doubleValue());
        } else {
            array.add(JsonValue.NULL);
        }
    }

    @Override
    public void addBoolean(boolean value) {
        array.add(value);
    }

    @Override
    public void addBoolean(Boolean value) {
        if (value != null) {
            addBoolean(value.booleanValue());
        } else {
            array.add(JsonValue.NULL);
        }
    }

    /**
     * A non-null node must be a MinimalJsonNode, or the cast throws ClassCastException. Its
     * underlying JsonObject is what gets appended.
     */
    @Override
    public void addNode(SCRATCHJsonNode node) {
        if (node == null) {
            array.add(JsonObject.NULL);
        } else {
            array.add(((MinimalJsonNode) node).getObject());
        }
    }

    /**
     * The parameter hides the field, so this.array is the target. A non-null argument must be a
     * MinimalJsonArray.
     */
    @Override
    public void addArray(SCRATCHJsonArray array) {
        if (array == null) {
            this.array.add(JsonObject.NULL);
        } else {
            this.array.add(((MinimalJsonArray) array).getArray());
        }
    }

    @Override
    public void addLong(long value) {
        array.add(value);
    }

    @Override
    public void addLong(Long value) {
        if (value != null) {
            addLong(value.longValue());
        } else {
            array.add(JsonValue.NULL);
        }
    }

    @Override
    public String toString() {
        // Unlike the parent, this does not check for a null wrapped array.
        return array.toString();
    }

}
