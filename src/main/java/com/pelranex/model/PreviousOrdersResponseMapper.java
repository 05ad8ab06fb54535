/*
 * Converts PreviousOrdersResponse values to and from SCRATCH JSON nodes. toObject reads the
 * "results" array through OrderMapper.toList and the "totalCount" integer into a new
 * PreviousOrdersResponseImpl. fromObject writes the same two keys back through
 * OrderMapper.fromList, and the list methods apply these for each element. The nested ListMapper
 * exposes the list forms through the same bidirectional mapper base and expects a JSON array at
 * the root.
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

/**
 * Generated Mapper for PreviousOrdersResponse.
 *
 */
public class PreviousOrdersResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<PreviousOrdersResponse> {
    public PreviousOrdersResponse mapObject(SCRATCHJsonRootNode rootNode) {
        return PreviousOrdersResponseMapper.toObject(rootNode.getObject());
    }

    public String objectToString(PreviousOrdersResponse object) {
        return PreviousOrdersResponseMapper.fromObject(object).toString();
    }

    public static PreviousOrdersResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        final PreviousOrdersResponseImpl to = new PreviousOrdersResponseImpl();
        // Order parsing is delegated to OrderMapper, so the rules for each Order element live
        // there.
        to.setResults(OrderMapper.toList(jsonNode.getJsonArray("results")));
        to.setTotalCount(jsonNode.getInt("totalCount"));

        // No validateNonnull call follows; since that method checks no field on this type, calling
        // it would return the same object.
        to.applyDefaults();
        return to;
    }

    public static List<PreviousOrdersResponse> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        final List<PreviousOrdersResponse> elements = new ArrayList<PreviousOrdersResponse>();
        for (int i = 0; i < jsonArray.size(); i++) {
            elements.add(PreviousOrdersResponseMapper.toObject(jsonArray.getNode(i)));
        }
        // Each element passes through toObject, and the returned list cannot be modified.
        return Collections.unmodifiableList(elements);
    }

    public static SCRATCHJsonNode fromObject(PreviousOrdersResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(PreviousOrdersResponse object, SCRATCHMutableJsonNode to) {
        // The target is checked before the object's null test, so this check applies even when
        // null is returned.
        Validate.notNull(to);
        if (object == null) {
            return null;
        }

        // A null results list is passed to OrderMapper.fromList as it is, which leaves its
        // handling to that method.
        to.setJsonArray("results", OrderMapper.fromList(object.results()));
        to.setInt("totalCount", object.totalCount());
        return to;
    }

    public static SCRATCHJsonArray fromList(List<PreviousOrdersResponse> elements) {
        if (elements == null) {
            return null;
        }

        final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (PreviousOrdersResponse object : elements) {
            jsonArray.addNode(PreviousOrdersResponseMapper.fromObject(object));
        }
        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PreviousOrdersResponse>> {
        @Override
        public List<PreviousOrdersResponse> mapObject(SCRATCHJsonRootNode rootNode) {
            return PreviousOrdersResponseMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<PreviousOrdersResponse> elements) {
            return PreviousOrdersResponseMapper.fromList(elements).toString();
        }
    }
}
