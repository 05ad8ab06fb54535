/*
 * Read-only, index-based view of a JSON array, with plain getters for primitives, nullable boxed
 * getters, and getNode or getArray for nested values.
 */
package com.dralanor.scratch.core.json;

public interface SCRATCHJsonArray {

    int size();

    boolean getBoolean(int index);

    double getDouble(int index);

    int getInt(int index);

    long getLong(int index);

    String getString(int index);

    SCRATCHJsonArray getArray(int index);

    Boolean getNullableBoolean(int index);

    Double getNullableDouble(int index);

    Integer getNullableInt(int index);

    Long getNullableLong(int index);

    String getNullableString(int index);

    SCRATCHJsonNode getNode(int index);

    String toString();

}
