/*
 * Converts date attributes to and from JSON nodes, storing the value under "value" and the type
 * under "__type". The static toObject and fromObject handle single nodes, and toList and fromList
 * loop over arrays by calling them for each element. The instance methods mapObject and
 * objectToString, and those of ListMapper, adapt these static calls to the root-node and string
 * forms of the base mapper class.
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

public class DateAttributeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<DateAttribute> {

    @Override
    public DateAttribute mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(DateAttribute o) {
        return fromObject(o).toString();
    }


    public static DateAttribute toObject(SCRATCHJsonNode root) {
        // A null node maps to null rather than to an empty attribute.
        if (root == null) return null;
        DateAttributeImpl result = new DateAttributeImpl();
        result.setValue(root.getNullableString("value"));
        result.setType(root.getNullableString("__type"));
        result.applyDefaults();
        return result;
    }

    public static List<DateAttribute> toList(SCRATCHJsonArray root) {
        if (root == null) return null;
        List<DateAttribute> result = new ArrayList<DateAttribute>();
        // Each array element goes through toObject in index order, so the result keeps the JSON
        // order and size, and the list handed back cannot be modified.
        for (int i = 0; i < root.size(); i++) {
            result.add(toObject(root.getNode(i)));
        }

        return Collections.unmodifiableList(result);
    }

    public static SCRATCHJsonNode fromObject(DateAttribute object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(DateAttribute object, SCRATCHMutableJsonNode json) {
        // json is checked before object, so the check applies even when object is null and nothing
        // would be written.
        Validate.notNull(json);
        if (object == null) {
            return null;
        }
        // Both keys are written even when a field is null, and the null is passed through to
        // setString.
        json.setString("value", object.value());
        json.setString("__type", object.type());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<DateAttribute> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray json = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (DateAttribute object : list) {
            json.addNode(fromObject(object));
        }

        return json;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<DateAttribute>> {
        @Override
        public List<DateAttribute> mapObject(SCRATCHJsonRootNode rootNode) {
            return toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<DateAttribute> dateAttributes) {
            return fromList(dateAttributes).toString();
        }
    }

}
