/*
 * Converts LocalizableString to and from SCRATCH JSON, storing en under the key "en-CA" and fr
 * under "fr-CA" in both directions. mapObject and objectToString delegate to the static toObject
 * and fromObject. ListMapper delegates to toList and fromList for JSON arrays. Reading runs
 * applyDefaults, so a field left null by the JSON comes back filled, while writing passes the
 * fields through as they stand.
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

public class LocalizableStringMapper
    extends SCRATCHHttpJsonBidirectionalMapperImpl<LocalizableString>
{

    @Override
    public LocalizableString mapObject(final SCRATCHJsonRootNode input)
    {
        return toObject(input.getObject());
    }

    @Override
    public String objectToString(final LocalizableString object)
    {
        return fromObject(object).toString();
    }

    /**
     * A null node gives null. Each key is read as a nullable string, and applyDefaults then fills
     * any field left null.
     */
    public static LocalizableString toObject(final SCRATCHJsonNode node)
    {
        if (node == null)
        {
            return null;
        }
        final LocalizableStringImpl object = new LocalizableStringImpl();
        object.setEn(node.getNullableString("en-CA"));
        object.setFr(node.getNullableString("fr-CA"));
        return object.applyDefaults();
    }

    /**
     * Preserves element order. An empty array gives an empty list, null gives null, and the
     * returned list is unmodifiable.
     */
    public static List<LocalizableString> toList(final SCRATCHJsonArray jsonArray)
    {
        if (jsonArray == null)
        {
            return null;
        }

        final List<LocalizableString> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++)
        {
            list.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(final LocalizableString object)
    {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * node is checked first, so a null node fails even when object is null. Otherwise both keys
     * are written to the given node, which is returned.
     */
    public static SCRATCHJsonNode fromObject(final LocalizableString object, final SCRATCHMutableJsonNode node)
    {
        Validate.notNull(node);
        if (object == null)
        {
            return null;
        }

        node.setString("en-CA", object.en());
        node.setString("fr-CA", object.fr());
        return node;
    }

    /**
     * Creates one new node per item and appends it in list order.
     */
    public static SCRATCHJsonArray fromList(final List<LocalizableString> objects)
    {
        if (objects == null)
        {
            return null;
        }
        final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for(final LocalizableString o: objects)
        {
            array.addNode(fromObject(o));
        }
        return array;
    }

    public static class ListMapper
        extends SCRATCHHttpJsonBidirectionalMapperImpl<List<LocalizableString>>
    {
        @Override
        public List<LocalizableString> mapObject(final SCRATCHJsonRootNode input)
        {
            return toList(input.getArray());
        }

        @Override
        public String objectToString(final List<LocalizableString> object)
        {
            return fromList(object).toString();
        }
    }
}
