/*
 * Node whose members can be set by name, with primitive and boxed setters for numbers and
 * booleans, plus setters for dates, strings, nested nodes and arrays.
 */
package com.dralanor.scratch.core.json;

import java.util.Date;

@SuppressWarnings("unused")
public interface SCRATCHMutableJsonNode extends SCRATCHJsonNode {

    void setDate(String name, Date value);

    void setDouble(String name, double value);

    void setDouble(String name, Double value);

    void setInt(String name, int value);

    void setInt(String name, Integer value);

    void setLong(String name, long value);

    void setLong(String name, Long value);

    void setString(String name, String value);

    void setJsonNode(String name, SCRATCHJsonNode jsonNode);

    void setJsonArray(String name, SCRATCHJsonArray jsonArray);

    void setBoolean(String name, boolean value);

    void setBoolean(String name, Boolean value);

    /**
     * Source of new mutable nodes, also extended by SCRATCHJsonFactory.
     */
    interface Factory {
        SCRATCHMutableJsonNode newMutableJsonNode();
    }

}
