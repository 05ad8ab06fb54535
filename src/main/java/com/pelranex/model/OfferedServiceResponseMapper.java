/*
 * Converts offered service responses between the framework's JSON nodes and OfferedServiceResponse
 * objects, singly or as arrays. The only key is results, whose array is read and written by
 * OfferedServiceGroupMapper, so the group format lives there and this class only wraps it. The
 * instance methods fit the framework's HTTP mapper contract, and the nested ListMapper handles a
 * root JSON array of responses.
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

public class OfferedServiceResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<OfferedServiceResponse> {
    @Override
    public OfferedServiceResponse mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(OfferedServiceResponse object) {
        return fromObject(object).toString();
    }
    
    public static OfferedServiceResponse toObject(SCRATCHJsonNode jsonNode) {
        if(jsonNode == null) {
            return null;
        }
        OfferedServiceResponseImpl instance = new OfferedServiceResponseImpl();

        // Whatever OfferedServiceGroupMapper.toList returns for the results array is stored
        // directly, without the per-group copying that OfferedServiceResponseImpl.copyFrom does.
        instance.setResults(OfferedServiceGroupMapper.toList(jsonNode.getJsonArray("results")));

        instance.applyDefaults();
        return instance;
    }

    public static List<OfferedServiceResponse> toList(SCRATCHJsonArray jsonArray) {
        if(jsonArray == null) {
            return null;
        }
        List<OfferedServiceResponse> objects = new ArrayList<OfferedServiceResponse>();
        for(int i = 0; i < jsonArray.size(); ++i) {
            OfferedServiceResponse object = toObject(jsonArray.getNode(i));
            objects.add(object);
        }
        // Order follows the JSON array, and the returned list is read-only.
        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(OfferedServiceResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(OfferedServiceResponse object, SCRATCHMutableJsonNode jsonNode) {
        // Runs before the null-object check, so it applies even when object is null. A null object
        // gives a null result, and objectToString would then fail on toString.
        Validate.notNull(jsonNode);
        if(object == null) {
            return null;
        }

        // A null results list is handed to OfferedServiceGroupMapper.fromList as is; whatever that
        // returns is what lands under the key.
        jsonNode.setJsonArray("results", OfferedServiceGroupMapper.fromList(object.results()));
        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<OfferedServiceResponse> objects) {
        if(objects == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for(OfferedServiceResponse object : objects) {
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<OfferedServiceResponse>> {
        @Override
        public List<OfferedServiceResponse> mapObject(SCRATCHJsonRootNode rootNode) {
            return OfferedServiceResponseMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<OfferedServiceResponse> object) {
            return OfferedServiceResponseMapper.fromList(object).toString();
        }
    }
}
