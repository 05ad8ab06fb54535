/*
 * Converts BooleanAttribute values to and from JSON nodes that hold a "value" boolean and a
 * "__type" string. Reading starts at the root node and goes to toObject, which fills a new
 * BooleanAttributeImpl through its setters and calls applyDefaults before returning it. Writing
 * goes through fromObject, which copies both fields into a mutable node made by the configured
 * JSON factory. The list methods loop over these single-item converters, and the nested ListMapper
 * sends a whole top-level JSON array through them.
 */
package com.pelranex.model;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BooleanAttributeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<BooleanAttribute> {
    @Override
    public BooleanAttribute mapObject(SCRATCHJsonRootNode rootNode) {
        // Expects the root to hold an object; all field handling happens in toObject.
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(BooleanAttribute booleanAttribute) {
        return fromObject(booleanAttribute).toString();
    }

    /**
     * A null node gives null, not an empty attribute; unlike the request mappers, no nonnull
     * validation runs on the result.
     */
    public static BooleanAttribute toObject(SCRATCHJsonNode node) {
        if (node == null) return null;
        BooleanAttributeImpl booleanAttribute = new BooleanAttributeImpl();
        booleanAttribute.setValue(node.getBoolean("value"));
        booleanAttribute.setType(node.getNullableString("__type"));
        booleanAttribute.applyDefaults();
        return booleanAttribute;
    }

    /**
     * Keeps element order, so index i of the list matches index i of the array. A null array gives
     * null and an empty array gives an empty list. The list is read-only, so callers who need to
     * edit it must copy it first.
     */
    public static List<BooleanAttribute> toList(SCRATCHJsonArray nodes) {
        if (nodes == null) return null;
        List<BooleanAttribute> list = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            list.add(toObject(nodes.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(BooleanAttribute object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is checked before the object, so a null node fails even when the object is null; a
     * null object returns null and leaves the given node untouched.
     */
    public static SCRATCHJsonNode fromObject(BooleanAttribute object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);

        if (object == null) return null;

        node.setBoolean("value", object.value());
        node.setString("__type", object.type());

        return node;
    }

    public static SCRATCHJsonArray fromList(List<BooleanAttribute> objects) {
        if (objects == null) return null;
        SCRATCHMutableJsonArray nodes = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (BooleanAttribute object : objects) {
            nodes.addNode(fromObject(object));
        }
        return nodes;
    }

    /**
     * Same conversion for a JSON document whose root is an array of attributes.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<BooleanAttribute>> {
        @Override
        public List<BooleanAttribute> mapObject(SCRATCHJsonRootNode rootNode) {
            return BooleanAttributeMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<BooleanAttribute> booleanAttributes) {
            return BooleanAttributeMapper.fromList(booleanAttributes).toString();
        }
    }
}
