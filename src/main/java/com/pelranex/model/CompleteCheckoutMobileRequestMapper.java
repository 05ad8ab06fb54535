/*
 * Converts the mobile checkout request between the library's JSON nodes and the model. Reading
 * goes from mapObject to toObject, which fills a new impl from three string keys. Writing goes
 * from objectToString to fromObject, which copies the three accessor values onto a fresh mutable
 * node from the configured factory. ListMapper reuses the same static methods for JSON arrays.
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

public class CompleteCheckoutMobileRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CompleteCheckoutMobileRequest> {
    @Override
    public CompleteCheckoutMobileRequest mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return toObject(jsonRootNode.getObject());
    }

    /**
     * A null request makes fromObject return null, so the toString call then throws
     * NullPointerException.
     */
    @Override
    public String objectToString(CompleteCheckoutMobileRequest object) {
        return fromObject(object).toString();
    }

    /**
     * A null node gives null rather than an empty request. Each key is read with getNullableString
     * and stored as returned, then applyDefaults hands back the same object.
     */
    public static CompleteCheckoutMobileRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        CompleteCheckoutMobileRequestImpl object = new CompleteCheckoutMobileRequestImpl();

        object.setCultureName(jsonNode.getNullableString("cultureName"));

        object.setCartName(jsonNode.getNullableString("cartName"));

        object.setCustomerId(jsonNode.getNullableString("customerId"));

        return object.applyDefaults();
    }

    /**
     * Keeps array order and passes each element through toObject, so a null node becomes a null
     * entry. The result is unmodifiable.
     */
    public static List<CompleteCheckoutMobileRequest> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<CompleteCheckoutMobileRequest> objects = new ArrayList<>();
        for (int index = 0; index < jsonArray.size(); ++index) {
            objects.add(toObject(jsonArray.getNode(index)));
        }
        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(CompleteCheckoutMobileRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The target node is checked before the object, so a null node throws even when the object is
     * null. A null object then returns null and leaves the node untouched.
     */
    public static SCRATCHJsonNode fromObject(CompleteCheckoutMobileRequest object, SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);
        if (object == null) {
            return null;
        }

        jsonNode.setString("cultureName", object.cultureName());

        jsonNode.setString("cartName", object.cartName());

        jsonNode.setString("customerId", object.customerId());

        return jsonNode;
    }

    /**
     * A null element makes fromObject return null, and that null is passed to addNode as is.
     */
    public static SCRATCHJsonArray fromList(List<CompleteCheckoutMobileRequest> objects) {
        if (objects == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CompleteCheckoutMobileRequest object : objects) {
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CompleteCheckoutMobileRequest>> {
        @Override
        public List<CompleteCheckoutMobileRequest> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return CompleteCheckoutMobileRequestMapper.toList(jsonRootNode.getArray());
        }

        /**
         * Follows the single-object writer's rule: a null list throws NullPointerException here.
         */
        @Override
        public String objectToString(List<CompleteCheckoutMobileRequest> object) {
            return CompleteCheckoutMobileRequestMapper.fromList(object).toString();
        }
    }
}
