/*
 * Converts GuidListAttribute values to and from SCRATCH JSON nodes in both directions, so the HTTP
 * layer can map a response body to the model and back to text. mapObject takes the root node's
 * object and passes it to the static toObject. objectToString builds a fresh node with fromObject
 * and renders it. ListMapper does the same for a JSON array through toList and fromList. The key
 * "value" holds the string list and "__type" holds the type, on both read and write, so each
 * direction mirrors the other.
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
import com.dralanor.scratch.core.json.map.SCRATCHJsonMapperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuidListAttributeMapper
    extends SCRATCHHttpJsonBidirectionalMapperImpl<GuidListAttribute>
{

    @Override
    public GuidListAttribute mapObject(final SCRATCHJsonRootNode input)
    {
        return toObject(input.getObject());
    }

    @Override
    public String objectToString(final GuidListAttribute object)
    {
        return fromObject(object).toString();
    }

    /**
     * A null node gives null rather than an empty attribute. Otherwise the "value" array becomes a
     * string list and "__type" becomes the type, and applyDefaults runs before the object is
     * returned.
     */
    public static GuidListAttribute toObject(final SCRATCHJsonNode node)
    {
        if (node == null)
        {
            return null;
        }
        final GuidListAttributeImpl object = new GuidListAttributeImpl();
        object.setValue(SCRATCHJsonMapperImpl.jsonArrayToStringList(node.getJsonArray("value")));
        object.setType(node.getNullableString("__type"));
        object.applyDefaults();
        return object;
    }

    /**
     * Maps each element in array order, so a two-node array yields a two-item list in the same
     * order. An empty array gives an empty list, and a null array gives null. The result is
     * wrapped unmodifiable, so callers cannot add or remove items.
     */
    public static List<GuidListAttribute> toList(final SCRATCHJsonArray jsonArray)
    {
        if (jsonArray == null)
        {
            return null;
        }

        final List<GuidListAttribute> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++)
        {
            list.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(final GuidListAttribute object)
    {
        // Writes into a new mutable node from the configured JSON factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Fills the caller's node in place and returns that same node, or returns null when object is
     * null. Validate.notNull on node runs before the null-object test, so a null node is rejected
     * even when object is null.
     */
    public static SCRATCHJsonNode fromObject(final GuidListAttribute object, final SCRATCHMutableJsonNode node)
    {
        Validate.notNull(node);
        if (object == null)
        {
            return null;
        }

        node.setJsonArray("value", SCRATCHJsonMapperImpl.stringListToJsonArray(object.value()));
        node.setString("__type", object.type());
        return node;
    }

    /**
     * Each item becomes its own new node through fromObject and is appended in list order. A null
     * list gives null.
     */
    public static SCRATCHJsonArray fromList(final List<GuidListAttribute> objects)
    {
        if (objects == null)
        {
            return null;
        }
        final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for(final GuidListAttribute o: objects)
        {
            array.addNode(fromObject(o));
        }
        return array;
    }

    public static class ListMapper
        extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GuidListAttribute>>
    {
        @Override
        public List<GuidListAttribute> mapObject(final SCRATCHJsonRootNode input)
        {
            return toList(input.getArray());
        }

        @Override
        public String objectToString(final List<GuidListAttribute> object)
        {
            return fromList(object).toString();
        }
    }
}
