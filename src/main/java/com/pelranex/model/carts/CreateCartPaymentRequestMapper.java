/*
 * Converts cart payment requests to and from SCRATCH JSON nodes through static helpers. mapObject
 * and objectToString serve the HTTP layer for single objects, and ListMapper does the same for
 * arrays. Reading builds a CreateCartPaymentRequestImpl from three string keys, and writing copies
 * the non-null fields onto a mutable node. Each static helper returns null for null input.
 */
package com.pelranex.model.carts;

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

public class CreateCartPaymentRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CreateCartPaymentRequest> {
    public static CreateCartPaymentRequest toObject(final SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        CreateCartPaymentRequestImpl object = new CreateCartPaymentRequestImpl();
        // Each key is read on its own, so a null result for one key leaves only that field null.
        object.setCustomerId(jsonNode.getNullableString("customerId"));
        object.setCartName(jsonNode.getNullableString("cartName"));
        object.setScopeId(jsonNode.getNullableString("scopeId"));
        object.applyDefaults();
        return object;
    }

    public static List<CreateCartPaymentRequest> toList(final SCRATCHJsonArray jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        List<CreateCartPaymentRequest> list = new ArrayList<CreateCartPaymentRequest>();
        // Elements are converted in index order, so list position i matches array index i. The
        // result is unmodifiable, so callers must copy it before adding to it.
        for (int i = 0; i < jsonNode.size(); ++i) {
            list.add(toObject(jsonNode.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(final CreateCartPaymentRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(final CreateCartPaymentRequest object, final SCRATCHMutableJsonNode node) {
        // The node is checked before the null test on object, so a null node fails even when
        // object is null.
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        // Null fields are skipped, so a request with only customerId set writes a node holding
        // just that one key.
        if (object.customerId() != null) {
            node.setString("customerId", object.customerId());
        }
        if (object.cartName() != null) {
            node.setString("cartName", object.cartName());
        }
        if (object.scopeId() != null) {
            node.setString("scopeId", object.scopeId());
        }

        return node;
    }

    public static SCRATCHJsonArray fromList(final List<CreateCartPaymentRequest> list) {
        if (list == null) {
            return null;
        }

        // Each element is written into its own fresh node, created by the one-argument fromObject.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CreateCartPaymentRequest element : list) {
            array.addNode(fromObject(element));
        }
        return array;
    }
    
    /**
     * Handles a JSON root that is an array, delegating to toList for reading and fromList for
     * writing.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CreateCartPaymentRequest>> {
        @Override
        public List<CreateCartPaymentRequest> mapObject(final SCRATCHJsonRootNode json) {
            return CreateCartPaymentRequestMapper.toList(json.getArray());
        }

        @Override
        public String objectToString(final List<CreateCartPaymentRequest> object) {
            return CreateCartPaymentRequestMapper.fromList(object).toString();
        }
    }

    @Override
    public CreateCartPaymentRequest mapObject(final SCRATCHJsonRootNode json) {
        // Expects the root to be a JSON object, which getObject hands to toObject.
        return toObject(json.getObject());
    }

    @Override
    public String objectToString(final CreateCartPaymentRequest object) {
        return fromObject(object).toString();
    }
}
