/*
 * Array that can be built up by appending values, with primitive and boxed overloads for each
 * number and boolean type.
 */
package com.dralanor.scratch.core.json;

public interface SCRATCHMutableJsonArray extends SCRATCHJsonArray {

    void addNode(SCRATCHJsonNode node);

    void addString(String value);

    void addLong(long value);

    void addLong(Long value);

    void addInt(int value);

    void addInt(Integer value);

    void addDouble(double value);

    void addDouble(Double value);

    void addBoolean(boolean value);

    void addBoolean(Boolean value);

    void addArray(SCRATCHJsonArray jsonArray);

    /**
     * Source of new mutable arrays; SCRATCHJsonFactory extends it.
     */
    interface Factory {
        SCRATCHMutableJsonArray newMutableJsonArray();
    }

}
