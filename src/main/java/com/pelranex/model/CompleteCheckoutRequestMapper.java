/*
 * Maps the checkout request to and from the library's JSON nodes. mapObject delegates to toObject,
 * which reads three string keys into a new impl. objectToString delegates to fromObject, which
 * writes the three accessor values onto a new mutable node from the configured factory. ListMapper
 * applies the same static methods to JSON arrays.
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

public class CompleteCheckoutRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CompleteCheckoutRequest> {
    @Override
    public CompleteCheckoutRequest mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return toObject(jsonRootNode.getObject());
    }

    /**
     * A null request makes fromObject return null, and calling toString on that null throws
     * NullPointerException.
     */
    @Override
    public String objectToString(CompleteCheckoutRequest object) {
        return fromObject(object).toString();
    }

    /**
     * A null node returns null instead of an empty request. Each key is read with
     * getNullableString and stored unchanged, then applyDefaults returns the same object.
     */
    public static CompleteCheckoutRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        CompleteCheckoutRequestImpl object = new CompleteCheckoutRequestImpl();

        object.setCultureName(jsonNode.getNullableString("cultureName"));

        object.setCartName(jsonNode.getNullableString("cartName"));

        object.setWorkflowToExecute(jsonNode.getNullableString("workflowToExecute"));

        return object.applyDefaults();
    }

    /**
     * Preserves element order, and any null node becomes a null entry through toObject. The
     * returned list is unmodifiable.
     */
    public static List<CompleteCheckoutRequest> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<CompleteCheckoutRequest> objects = new ArrayList<>();
        for (int index = 0; index < jsonArray.size(); ++index) {
            objects.add(toObject(jsonArray.getNode(index)));
        }
        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(CompleteCheckoutRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Validates the target node before checking the object, so a null node throws even when the
     * object is null. A null object returns null and leaves the node as it was.
     */
    public static SCRATCHJsonNode fromObject(CompleteCheckoutRequest object, SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);
        if (object == null) {
            return null;
        }

        jsonNode.setString("cultureName", object.cultureName());

        jsonNode.setString("cartName", object.cartName());

        jsonNode.setString("workflowToExecute", object.workflowToExecute());

        return jsonNode;
    }

    /**
     * A null element produces null from fromObject, which is handed to addNode unchanged.
     */
    public static SCRATCHJsonArray fromList(List<CompleteCheckoutRequest> objects) {
        if (objects == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CompleteCheckoutRequest object : objects) {
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CompleteCheckoutRequest>> {
        @Override
        public List<CompleteCheckoutRequest> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return CompleteCheckoutRequestMapper.toList(jsonRootNode.getArray());
        }

        /**
         * As with the single-object writer, a null list throws NullPointerException on the
         * toString call.
         */
        @Override
        public String objectToString(List<CompleteCheckoutRequest> object) {
            return CompleteCheckoutRequestMapper.fromList(object).toString();
        }
    }
}
