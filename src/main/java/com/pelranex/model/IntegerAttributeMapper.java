/*
 * Converts IntegerAttribute to and from SCRATCH JSON nodes for the HTTP layer, using "value" for
 * the int and "__type" for the type in both directions. mapObject and objectToString wrap the
 * static toObject and fromObject for a single object. ListMapper wraps toList and fromList for a
 * JSON array. The static methods hold all the field logic, so the instance methods stay one line
 * each.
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

public class IntegerAttributeMapper
    extends SCRATCHHttpJsonBidirectionalMapperImpl<IntegerAttribute>
{

    @Override
    public IntegerAttribute mapObject(final SCRATCHJsonRootNode input)
    {
        return toObject(input.getObject());
    }

    @Override
    public String objectToString(final IntegerAttribute object)
    {
        return fromObject(object).toString();
    }

    /**
     * A null node yields null. The value is read with getInt rather than as a nullable value, and
     * applyDefaults returns the same object.
     */
    public static IntegerAttribute toObject(final SCRATCHJsonNode node)
    {
        if (node == null)
        {
            return null;
        }
        final IntegerAttributeImpl object = new IntegerAttributeImpl();
        object.setValue(node.getInt("value"));
        object.setType(node.getNullableString("__type"));
        return object.applyDefaults();
    }

    /**
     * Keeps array order. An empty array gives an empty list, null gives null, and the returned
     * list cannot be modified.
     */
    public static List<IntegerAttribute> toList(final SCRATCHJsonArray jsonArray)
    {
        if (jsonArray == null)
        {
            return null;
        }

        final List<IntegerAttribute> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++)
        {
            list.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(final IntegerAttribute object)
    {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Validate.notNull on node runs before the null-object check, so a null node is rejected even
     * when object is null. On success the given node is filled and returned.
     */
    public static SCRATCHJsonNode fromObject(final IntegerAttribute object, final SCRATCHMutableJsonNode node)
    {
        Validate.notNull(node);
        if (object == null)
        {
            return null;
        }

        node.setInt("value", object.value());
        node.setString("__type", object.type());
        return node;
    }

    /**
     * Builds one node per item, in list order, through the single-object fromObject.
     */
    public static SCRATCHJsonArray fromList(final List<IntegerAttribute> objects)
    {
        if (objects == null)
        {
            return null;
        }
        final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for(final IntegerAttribute o: objects)
        {
            array.addNode(fromObject(o));
        }
        return array;
    }

    public static class ListMapper
        extends SCRATCHHttpJsonBidirectionalMapperImpl<List<IntegerAttribute>>
    {
        @Override
        public List<IntegerAttribute> mapObject(final SCRATCHJsonRootNode input)
        {
            return toList(input.getArray());
        }

        @Override
        public String objectToString(final List<IntegerAttribute> object)
        {
            return fromList(object).toString();
        }
    }
}
