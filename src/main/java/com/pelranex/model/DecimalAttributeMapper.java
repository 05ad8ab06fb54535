/*
 * Converts decimal attributes to and from JSON nodes, with the number under "value" and the type
 * under "__type". The static toObject and fromObject handle one node, and toList and fromList
 * apply them element by element. mapObject, objectToString and ListMapper expose the same
 * conversions through the base mapper's root-node and string methods.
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

public class DecimalAttributeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<DecimalAttribute> {

    @Override
    public DecimalAttribute mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(DecimalAttribute o) {
        return fromObject(o).toString();
    }


    public static DecimalAttribute toObject(SCRATCHJsonNode root) {
        // A null node gives a null attribute.
        if (root == null) return null;
        DecimalAttributeImpl result = new DecimalAttributeImpl();
        // Unlike the type, the value is read with getDouble rather than a nullable getter,
        // matching the primitive double field.
        result.setValue(root.getDouble("value"));
        result.setType(root.getNullableString("__type"));
        result.applyDefaults();
        return result;
    }

    public static List<DecimalAttribute> toList(SCRATCHJsonArray root) {
        if (root == null) return null;
        List<DecimalAttribute> result = new ArrayList<DecimalAttribute>();
        // Elements are converted in index order, and the result is wrapped as unmodifiable, so
        // callers cannot add or remove entries.
        for (int i = 0; i < root.size(); i++) {
            result.add(toObject(root.getNode(i)));
        }

        return Collections.unmodifiableList(result);
    }

    public static SCRATCHJsonNode fromObject(DecimalAttribute object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(DecimalAttribute object, SCRATCHMutableJsonNode json) {
        // json is validated before the null check on object, so a null json is rejected even for a
        // null object.
        Validate.notNull(json);
        if (object == null) {
            return null;
        }
        // The value goes through setDouble and the type through setString, whether or not the type
        // is null.
        json.setDouble("value", object.value());
        json.setString("__type", object.type());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<DecimalAttribute> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray json = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (DecimalAttribute object : list) {
            json.addNode(fromObject(object));
        }

        return json;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<DecimalAttribute>> {
        @Override
        public List<DecimalAttribute> mapObject(SCRATCHJsonRootNode rootNode) {
            return toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<DecimalAttribute> decimalAttributes) {
            return fromList(decimalAttributes).toString();
        }
    }

}
