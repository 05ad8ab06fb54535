/*
 * Converts add-comment responses between JSON nodes and AddCommentToProductResponseImpl objects,
 * singly or as lists. Reading copies seven string keys through getNullableString into a fresh
 * instance and runs applyDefaults but not validateNonnull, so null reads stay in the object
 * instead of causing an exception. Writing sets the same seven keys on a mutable node from the
 * configured JSON factory. The instance methods handle a root object and ListMapper a root array,
 * both through the static helpers.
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

public class AddCommentToProductResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<AddCommentToProductResponse> {

    @Override
    public AddCommentToProductResponse mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(AddCommentToProductResponse object) {
        return fromObject(object).toString();
    }

    public static AddCommentToProductResponse toObject(SCRATCHJsonNode jsonNode) {
        // A null node yields null, and no object is built.
        if (jsonNode == null) {
            return null;
        }

        AddCommentToProductResponseImpl instance = new AddCommentToProductResponseImpl();

        // Each key is read into its matching setter; a key whose read returns null leaves that
        // field null.
        instance.setComment(jsonNode.getNullableString("comment"));
        instance.setCultureName(jsonNode.getNullableString("cultureName"));
        instance.setCustomerId(jsonNode.getNullableString("customerId"));
        instance.setId(jsonNode.getNullableString("id"));
        instance.setName(jsonNode.getNullableString("name"));
        instance.setProductId(jsonNode.getNullableString("productId"));
        instance.setScopeId(jsonNode.getNullableString("scopeId"));

        instance.applyDefaults();

        // Returned without validateNonnull; the response has no required fields, so that call
        // would not change the outcome.
        return instance;
    }

    /**
     * A null array maps to null; otherwise elements are converted in order and returned as an
     * unmodifiable list.
     */
    public static List<AddCommentToProductResponse> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<AddCommentToProductResponse> instances = new ArrayList<AddCommentToProductResponse>();

        for (int i = 0; i < jsonArray.size(); i++) {
            instances.add(toObject(jsonArray.getNode(i)));
        }

        return Collections.unmodifiableList(instances);
    }

    public static SCRATCHJsonNode fromObject(AddCommentToProductResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(AddCommentToProductResponse object, SCRATCHMutableJsonNode jsonNode) {
        // The node is checked first, so a null target is rejected even when the object is null.
        Validate.notNull(jsonNode);

        if (object == null) {
            return null;
        }

        // All seven keys are written in this order whatever their values, so a null field is still
        // passed to setString.
        jsonNode.setString("comment", object.comment());
        jsonNode.setString("cultureName", object.cultureName());
        jsonNode.setString("customerId", object.customerId());
        jsonNode.setString("id", object.id());
        jsonNode.setString("name", object.name());
        jsonNode.setString("productId", object.productId());
        jsonNode.setString("scopeId", object.scopeId());

        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<AddCommentToProductResponse> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (AddCommentToProductResponse object : objects) {
            jsonArray.addNode(fromObject(object));
        }

        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<AddCommentToProductResponse>> {

        @Override
        public List<AddCommentToProductResponse> mapObject(SCRATCHJsonRootNode rootNode) {
            return AddCommentToProductResponseMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<AddCommentToProductResponse> object) {
            return AddCommentToProductResponseMapper.fromList(object).toString();
        }
    }
}
