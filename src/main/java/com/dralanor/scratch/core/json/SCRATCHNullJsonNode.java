/*
 * Placeholder node for an absent JSON object: every lookup answers as if the key were missing,
 * returning 0, false, null or an empty key set. One shared instance serves all callers, because
 * the private constructor blocks other instances and the node holds no state.
 */
package com.dralanor.scratch.core.json;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class SCRATCHNullJsonNode implements SCRATCHJsonNode {

    public static final SCRATCHJsonNode SHARED_INSTANCE = new SCRATCHNullJsonNode();

    private SCRATCHNullJsonNode() {
    }

    @Override
    public Type getType(String key) {
        // Returns null rather than Type.NULL, so a switch on the result needs a null check first.
        return null;
    }

    @Override
    public double getDouble(String key) {
        return 0;
    }

    @Override
    public int getInt(String key) {
        return 0;
    }

    @Override
    public long getLong(String key) {
        return 0;
    }

    @Override
    public String getString(String key) {
        return null;
    }

    @Override
    public boolean getBoolean(String key) {
        return false;
    }

    @Override
    public SCRATCHJsonArray getJsonArray(String jsonArrayObject) {
        return null;
    }

    @Override
    public Date getDate(String key) {
        return null;
    }

    @Override
    public Date getDate(String key, String format) {
        return null;
    }

    @Override
    public SCRATCHJsonNode getJsonNode(String key) {
        return null;
    }

    @Override
    public List<SCRATCHJsonNode> getJsonNodes(String key) {
        // Gives null here even though keySet gives an empty set; mapObjectList treats that null as
        // an empty input.
        return null;
    }

    @Override
    public Double getNullableDouble(String key) {
        return null;
    }

    @Override
    public Integer getNullableInt(String key) {
        return null;
    }

    @Override
    public Long getNullableLong(String key) {
        return null;
    }

    @Override
    public String getNullableString(String key) {
        return null;
    }

    @Override
    public Boolean getNullableBoolean(String key) {
        return null;
    }

    @Override
    public boolean hasProperty(String key) {
        return false;
    }

    @Override
    public Set<String> keySet() {
        // Empty set, so a loop over keySet here simply does nothing.
        return Collections.emptySet();
    }

}
