/*
 * Converts offered services between the framework's JSON nodes and OfferedService objects, for
 * single objects and for arrays. Reading builds an OfferedServiceImpl from the id and name keys;
 * writing sets the same two keys on a fresh or supplied mutable node. The instance methods serve
 * the framework's HTTP mapper contract, and the nested ListMapper does the same for a root JSON
 * array.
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

public class OfferedServiceMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<OfferedService> {
    @Override
    public OfferedService mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(OfferedService object) {
        // A null object makes fromObject return null, so the toString call then throws a
        // NullPointerException.
        return fromObject(object).toString();
    }
    
    public static OfferedService toObject(SCRATCHJsonNode jsonNode) {
        if(jsonNode == null) {
            return null;
        }
        OfferedServiceImpl instance = new OfferedServiceImpl();

        instance.setId(jsonNode.getInt("id"));
        // Name goes through the nullable getter and may end up null, while id is read as a
        // primitive int.
        instance.setName(jsonNode.getNullableString("name"));

        instance.applyDefaults();
        return instance;
    }

    public static List<OfferedService> toList(SCRATCHJsonArray jsonArray) {
        if(jsonArray == null) {
            return null;
        }
        List<OfferedService> objects = new ArrayList<OfferedService>();
        // Array order is kept; if getNode yields null for an index, toObject returns null and the
        // list holds a null at that position.
        for(int i = 0; i < jsonArray.size(); ++i) {
            OfferedService object = toObject(jsonArray.getNode(i));
            objects.add(object);
        }
        // Callers get a read-only list; adding to it throws UnsupportedOperationException.
        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(OfferedService object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(OfferedService object, SCRATCHMutableJsonNode jsonNode) {
        // The node check comes before the null-object case, so it runs even when there is nothing
        // to write.
        Validate.notNull(jsonNode);
        if(object == null) {
            return null;
        }

        jsonNode.setInt("id", object.id());
        jsonNode.setString("name", object.name());
        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<OfferedService> objects) {
        if(objects == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for(OfferedService object : objects) {
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<OfferedService>> {
        @Override
        public List<OfferedService> mapObject(SCRATCHJsonRootNode rootNode) {
            return OfferedServiceMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<OfferedService> object) {
            return OfferedServiceMapper.fromList(object).toString();
        }
    }
}
