/*
 * Read-only view of a JSON object whose members are read by key: as plain primitives, as nullable
 * boxed values, as dates, or as nested nodes and arrays.
 */
package com.dralanor.scratch.core.json;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface SCRATCHJsonNode {

    /**
     * Kinds of JSON value that getType can report for a member.
     */
    enum Type {
        OBJECT,
        ARRAY,
        NUMBER,
        STRING,
        BOOLEAN,
        NULL
    }

    Type getType(String key);

    double getDouble(String key);

    int getInt(String key);

    long getLong(String key);

    String getString(String key);

    boolean getBoolean(String key);

    SCRATCHJsonArray getJsonArray(String jsonArrayObject);

    Date getDate(String key);

    Date getDate(String key, String format);

    SCRATCHJsonNode getJsonNode(String key);

    List<SCRATCHJsonNode> getJsonNodes(String key);

    Double getNullableDouble(String key);

    Integer getNullableInt(String key);

    Long getNullableLong(String key);

    String getNullableString(String key);

    Boolean getNullableBoolean(String key);

    boolean hasProperty(String key);

    Set<String> keySet();

    String toString();

}
