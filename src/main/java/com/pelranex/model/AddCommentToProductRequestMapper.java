/*
 * Converts add-comment requests between JSON nodes and model objects, singly or as lists. Reading
 * fills a new AddCommentToProductRequestImpl from the "comment" key, runs applyDefaults and then
 * validateNonnull, so input whose comment reads as null throws instead of returning an object.
 * Writing copies the comment into a mutable node made by the configured JSON factory. The instance
 * methods, and ListMapper for a root array, delegate to the static helpers.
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

public class AddCommentToProductRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<AddCommentToProductRequest> {

    @Override
    public AddCommentToProductRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(AddCommentToProductRequest object) {
        return fromObject(object).toString();
    }

    public static AddCommentToProductRequest toObject(SCRATCHJsonNode jsonNode) {
        // A null node maps to null rather than to an empty request.
        if (jsonNode == null) {
            return null;
        }

        AddCommentToProductRequestImpl instance = new AddCommentToProductRequestImpl();

        instance.setComment(jsonNode.getNullableString("comment"));

        instance.applyDefaults();

        return instance.validateNonnull();
    }

    public static List<AddCommentToProductRequest> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<AddCommentToProductRequest> instances = new ArrayList<AddCommentToProductRequest>();

        // Elements are converted in array order with toObject, so a single element with a null
        // comment makes the whole list conversion throw.
        for (int i = 0; i < jsonArray.size(); i++) {
            instances.add(toObject(jsonArray.getNode(i)));
        }

        // The returned list is read-only; callers that need to add or remove elements must copy it
        // first.
        return Collections.unmodifiableList(instances);
    }

    public static SCRATCHJsonNode fromObject(AddCommentToProductRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(AddCommentToProductRequest object, SCRATCHMutableJsonNode jsonNode) {
        // The target node is checked before the null-object case, so even a null object needs a
        // non-null node.
        Validate.notNull(jsonNode);

        // Returns null, not the supplied node, when there is nothing to write.
        if (object == null) {
            return null;
        }

        jsonNode.setString("comment", object.comment());

        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<AddCommentToProductRequest> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (AddCommentToProductRequest object : objects) {
            jsonArray.addNode(fromObject(object));
        }

        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<AddCommentToProductRequest>> {

        @Override
        public List<AddCommentToProductRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            return AddCommentToProductRequestMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<AddCommentToProductRequest> object) {
            return AddCommentToProductRequestMapper.fromList(object).toString();
        }
    }
}
