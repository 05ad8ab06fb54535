package com.pelranex.model;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.json.map.SCRATCHJsonMapperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps StringArrayAttribute to and from JSON, using the keys "value" and "__type".
 */
public class StringArrayAttributeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<StringArrayAttribute> {

    @Override
    public StringArrayAttribute mapObject(SCRATCHJsonRootNode node) {
        // Reads the root node as a JSON object.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(StringArrayAttribute object) {
        // Throws NullPointerException when object is null, because fromObject then returns null.
        return fromObject(object).toString();
    }

    /**
     * Returns the object representation of a {@link StringArrayAttribute} JSON node.
     * @param node the JSON node.
     * @return the object representation.
     */
    public static StringArrayAttribute toObject(SCRATCHJsonNode node) {
        // A missing node maps to null, not to an empty attribute.
        if (node == null) {
            return null;
        }

        StringArrayAttributeImpl value = new StringArrayAttributeImpl();
        value.setValue(SCRATCHJsonMapperImpl.jsonArrayToStringList(node.getJsonArray("value")));
        // The type is read from the "__type" key, and no nonnull check runs after it.
        value.setType(node.getNullableString("__type"));
        value.applyDefaults();
        return value;
    }

    /**
     * Returns a list of object representations of a {@link StringArrayAttribute} JSON array.
     * @param array the JSON array.
     * @return the list of object representations.
     */
    public static List<StringArrayAttribute> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        // Each element is mapped on its own, so a null element gives a null entry in the list. The
        // returned list is unmodifiable.
        List<StringArrayAttribute> result = new ArrayList<StringArrayAttribute>();
        for (int i = 0; i < array.size(); i++) {
            result.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Returns the JSON node representation of a {@link StringArrayAttribute} object.
     * @param value the object representation.
     * @return the JSON node representation.
     */
    public static SCRATCHJsonNode fromObject(StringArrayAttribute value) {
        return fromObject(value, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Converts to the JSON node representation of a {@link StringArrayAttribute} object.
     * @param value the object representation.
     * @param node the JSON node to populate.
     * @return the JSON node representation.
     */
    public static SCRATCHJsonNode fromObject(StringArrayAttribute value, SCRATCHMutableJsonNode node) {
        // The target node must not be null, even when value is null.
        Validate.notNull(node);
        if (value == null) {
            return null;
        }

        node.setJsonArray("value", SCRATCHJsonMapperImpl.stringListToJsonArray(value.value()));
        // Written under "__type" to match what toObject reads.
        node.setString("__type", value.type());
        return node;
    }

    /**
     * Returns the JSON array representation of a list of {@link StringArrayAttribute} objects.
     * @param value the list of object representations.
     * @return the JSON array representation.
     */
    public static SCRATCHJsonArray fromList(List<StringArrayAttribute> value) {
        if (value == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (StringArrayAttribute item : value) {
            // A null item turns into a null node here.
            array.addNode(fromObject(item));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<StringArrayAttribute>> {

        @Override
        public List<StringArrayAttribute> mapObject(SCRATCHJsonRootNode node) {
            return StringArrayAttributeMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<StringArrayAttribute> object) {
            // Throws NullPointerException when the list is null.
            return StringArrayAttributeMapper.fromList(object).toString();
        }
    }

}
