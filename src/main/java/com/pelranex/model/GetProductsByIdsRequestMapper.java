/*
 * Converts GetProductsByIdsRequest values to and from JSON nodes with the keys cultureName,
 * includeVariants, includePriceLists, includeRelationships, includeImageUrl and productIds.
 * Reading builds a GetProductsByIdsRequestImpl, applies its defaults and validates it, while
 * writing fills a mutable node from the model's getters. Static helpers handle single objects and
 * lists, and the instance methods and the nested ListMapper connect them to the HTTP mapper base
 * class for a single object and for a top-level array.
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

public class GetProductsByIdsRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetProductsByIdsRequest> {
    
    
    /**
     * A null node gives null. applyDefaults runs before validateNonnull, so a node missing only
     * includeVariants still succeeds, but one lacking cultureName or includePriceLists, or whose
     * productIds converts to null, throws SCRATCHModelNullFieldException.
     */
    public static GetProductsByIdsRequest toObject(final SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        final GetProductsByIdsRequestImpl model = new GetProductsByIdsRequestImpl();
        model.setCultureName(jsonNode.getNullableString("cultureName"));
        model.setIncludeVariants(jsonNode.getNullableBoolean("includeVariants"));
        model.setIncludePriceLists(jsonNode.getNullableBoolean("includePriceLists"));
        model.setIncludeRelationships(jsonNode.getNullableBoolean("includeRelationships"));
        model.setIncludeImageUrl(jsonNode.getNullableBoolean("includeImageUrl"));
        model.setProductIds(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("productIds")));
        model.applyDefaults();
        return model.validateNonnull();
    }
    
    /**
     * Maps each element in index order through toObject, so one invalid element fails the whole
     * list; the result is unmodifiable, and a null array gives null.
     */
    public static List<GetProductsByIdsRequest> toList(final SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<GetProductsByIdsRequest> list = new ArrayList<GetProductsByIdsRequest>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }
    
    @Override
    public GetProductsByIdsRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }
    
    public static SCRATCHJsonNode fromObject(final GetProductsByIdsRequest model) {
        // Writes into a new mutable node from the configured JSON factory.
        return fromObject(model, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }
    
    /**
     * The node is checked before the model, so a null node fails even when the model is null,
     * while a null model returns null without touching the node; otherwise all six keys are set on
     * the given node, which is also the return value.
     */
    public static SCRATCHJsonNode fromObject(final GetProductsByIdsRequest model, SCRATCHMutableJsonNode mutableJsonNode) {
        Validate.notNull(mutableJsonNode);
        
        if (model == null) {
            return null;
        }
        mutableJsonNode.setString("cultureName", model.cultureName());
        mutableJsonNode.setBoolean("includeVariants", model.includeVariants());
        mutableJsonNode.setBoolean("includePriceLists", model.includePriceLists());
        mutableJsonNode.setBoolean("includeRelationships", model.includeRelationships());
        mutableJsonNode.setBoolean("includeImageUrl", model.includeImageUrl());
        mutableJsonNode.setJsonArray("productIds", SCRATCHJsonMapperImpl.stringListToJsonArray(model.productIds()));
        return mutableJsonNode;
    }
    
    /**
     * A null list gives null; each element is written to its own new node and keeps its position.
     */
    public static SCRATCHJsonArray fromList(final List<GetProductsByIdsRequest> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetProductsByIdsRequest element : list) {
            jsonArray.addNode(fromObject(element));
        }
        return jsonArray;
    }
    
    @Override
    public String objectToString(final GetProductsByIdsRequest model) {
        return fromObject(model).toString();
    }
    
    /**
     * Handles bodies whose JSON root is an array of requests, reading through toList and writing
     * through fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetProductsByIdsRequest>> {
        @Override
        public List<GetProductsByIdsRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            return GetProductsByIdsRequestMapper.toList(rootNode.getArray());
        }
        
        @Override
        public String objectToString(List<GetProductsByIdsRequest> list) {
            return fromList(list).toString();
        }
    }
}
