/*
 * Converts the previous-orders request between JSON nodes and model objects in both directions,
 * including lists of requests and the nested created-date range. Reading goes through the Impl
 * Builders; writing fills a mutable node with one JSON key per field. The query field is handed
 * off to QueryMapper in both directions. Null input gives null output at each static entry point,
 * and lists read back from JSON are unmodifiable.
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

@SuppressWarnings({"unused", "WeakerAccess"})
public class GetPreviousOrdersRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetPreviousOrdersRequest> {
    @Override
    public GetPreviousOrdersRequest mapObject(SCRATCHJsonRootNode jsonNode) {
        // Reads the root as an object and hands it to toObject; ListMapper below reads the root as
        // an array instead.
        return toObject(jsonNode.getObject());
    }

    @Override
    public String objectToString(GetPreviousOrdersRequest object) {
        return fromObject(object).toString();
    }

    public static GetPreviousOrdersRequest toObject(SCRATCHJsonNode jsonNode) {
        // A missing or null node gives a null request rather than an empty one, which lets a
        // parent mapper use this for an optional child object.
        if (jsonNode == null) {
            return null;
        }
        GetPreviousOrdersRequestImpl.Builder builder = GetPreviousOrdersRequestImpl.builder();
        // Each JSON key matches the model's accessor name, and fromObject writes the same five
        // keys back, so reading a node and then writing it out keeps the same key set.
        builder.orderStatus(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("orderStatus")));
        builder.fulfillmentLocationId(jsonNode.getNullableString("fulfillmentLocationId"));
        // Nested objects go through their own mappers, which also turn a null child node into a
        // null field.
        builder.createdDateRange(CreatedDateRangeMapper.toObject(jsonNode.getJsonNode("createdDateRange")));
        builder.query(QueryMapper.toObject(jsonNode.getJsonNode("query")));
        builder.scopedId(jsonNode.getNullableString("scopedId"));
        return builder.build();
    }

    public static List<GetPreviousOrdersRequest> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<GetPreviousOrdersRequest> list = new ArrayList<>();
        for(int i = 0; i < jsonArray.size(); ++i) {
            list.add(toObject(jsonArray.getNode(i)));
        }

        // The result cannot be modified; a caller that needs to add or remove requests must copy
        // it into a new list first.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(GetPreviousOrdersRequest object) {
        // Always writes into a new node from the configured JSON factory, so repeated calls never
        // share output.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(GetPreviousOrdersRequest object, SCRATCHMutableJsonNode jsonNode) {
        // The node is checked before the object, so a null node fails this check even when object
        // is null and the method would otherwise just return null.
        Validate.notNull(jsonNode);

        if (object == null) {
            return null;
        }
        // Fields are written in the same order as toObject reads them, and null values are passed
        // through to the node setters as they are.
        jsonNode.setJsonArray("orderStatus", SCRATCHJsonMapperImpl.stringListToJsonArray(object.orderStatus()));
        jsonNode.setString("fulfillmentLocationId", object.fulfillmentLocationId());
        jsonNode.setJsonNode("createdDateRange", CreatedDateRangeMapper.fromObject(object.createdDateRange()));
        jsonNode.setJsonNode("query", QueryMapper.fromObject(object.query()));
        jsonNode.setString("scopedId", object.scopedId());
        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<GetPreviousOrdersRequest> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

            // Each element gets its own fresh node through the one-argument fromObject, and the
            // array keeps the list's order.
            for (GetPreviousOrdersRequest object : list) {
                jsonArray.addNode(fromObject(object));
            }

        return jsonArray;
    }

    public static class CreatedDateRangeMapper {
        /**
         * Mirrors the outer toObject for the two string fields and returns null when the node is
         * null.
         */
        public static GetPreviousOrdersRequest.CreatedDateRange toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }
            GetPreviousOrdersRequestImpl.CreatedDateRangeImpl.Builder builder = GetPreviousOrdersRequestImpl.CreatedDateRangeImpl.builder();
            builder.start(jsonNode.getNullableString("start"));
            builder.end(jsonNode.getNullableString("end"));
            return builder.build();
        }

        /**
         * Same null rule and read-only result as the outer toList.
         */
        public static List<GetPreviousOrdersRequest.CreatedDateRange> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<GetPreviousOrdersRequest.CreatedDateRange> list = new ArrayList<>();
            for(int i = 0; i < jsonArray.size(); ++i) {
                list.add(toObject(jsonArray.getNode(i)));
            }

            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(GetPreviousOrdersRequest.CreatedDateRange object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(GetPreviousOrdersRequest.CreatedDateRange object, SCRATCHMutableJsonNode jsonNode) {
            // As in the outer fromObject, a null node fails this check before the null-object case
            // is reached.
            Validate.notNull(jsonNode);

            if (object == null) {
                return null;
            }
            jsonNode.setString("start", object.start());
            jsonNode.setString("end", object.end());
            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<GetPreviousOrdersRequest.CreatedDateRange> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

            for (GetPreviousOrdersRequest.CreatedDateRange object : list) {
                jsonArray.addNode(fromObject(object));
            }

            return jsonArray;
        }
    }

    // Maps a whole JSON array root to a list of requests and back by delegating to the outer
    // class's toList and fromList.
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetPreviousOrdersRequest>> {
        @Override
        public List<GetPreviousOrdersRequest> mapObject(SCRATCHJsonRootNode jsonNode) {
            return GetPreviousOrdersRequestMapper.toList(jsonNode.getArray());
        }

        @Override
        public String objectToString(List<GetPreviousOrdersRequest> object) {
            return GetPreviousOrdersRequestMapper.fromList(object).toString();
        }
    }
}
