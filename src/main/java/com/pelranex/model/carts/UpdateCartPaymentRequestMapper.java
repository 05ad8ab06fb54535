/*
 * Converts UpdateCartPaymentRequest objects to and from JSON nodes, one at a time or as lists. The
 * static toObject and fromObject do the field mapping and hand the nested billing address to
 * AddressMapper; toList and fromList loop over them. The outer mapper and ListMapper wrap these
 * for whole JSON documents, reading the root as an object or as an array.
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
import com.pelranex.model.AddressMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpdateCartPaymentRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<UpdateCartPaymentRequest> {
    @Override
    public UpdateCartPaymentRequest mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(UpdateCartPaymentRequest object) {
        // object must not be null: fromObject returns null for it, and toString is then called on
        // that null.
        return fromObject(object).toString();
    }

    /**
     * Returns null for a null node; otherwise fills a new UpdateCartPaymentRequestImpl key by key,
     * the address coming from the billingAddress sub-node through AddressMapper.
     */
    public static UpdateCartPaymentRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        UpdateCartPaymentRequestImpl m = new UpdateCartPaymentRequestImpl();
        m.setCultureName(jsonNode.getNullableString("cultureName"));
        m.setBillingProviderId(jsonNode.getNullableString("billingProviderId"));
        m.setBillingAddress(AddressMapper.toObject(jsonNode.getJsonNode("billingAddress")));
        m.setPaymentProviderName(jsonNode.getNullableString("paymentProviderName"));
        m.setPaymentMethodId(jsonNode.getNullableString("paymentMethodId"));
        m.setCartTotal(jsonNode.getDouble("cartTotal"));
        // applyDefaults changes nothing and returns the same object, so its result need not be
        // kept.
        m.applyDefaults();
        return m;
    }

    public static List<UpdateCartPaymentRequest> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<UpdateCartPaymentRequest> returnedObjects = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            returnedObjects.add(toObject(jsonArray.getNode(i)));
        }

        // The returned list cannot be modified and keeps the array's order, one entry per node.
        return Collections.unmodifiableList(returnedObjects);
    }

    public static SCRATCHJsonNode fromObject(UpdateCartPaymentRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The target node is checked before the null-object test, so a null node fails even when
     * object is null.
     */
    public static SCRATCHJsonNode fromObject(UpdateCartPaymentRequest object, SCRATCHMutableJsonNode mutableJsonNode) {
        Validate.notNull(mutableJsonNode);
        if (object == null) {
            return null;
        }

        // Null strings and a null address are left out of the JSON rather than written as null.
        if (object.cultureName() != null) {
            mutableJsonNode.setString("cultureName", object.cultureName());
        }
        if (object.billingProviderId() != null) {
            mutableJsonNode.setString("billingProviderId", object.billingProviderId());
        }
        if (object.billingAddress() != null) {
            mutableJsonNode.setJsonNode("billingAddress", AddressMapper.fromObject(object.billingAddress()));
        }
        if (object.paymentProviderName() != null) {
            mutableJsonNode.setString("paymentProviderName", object.paymentProviderName());
        }
        if (object.paymentMethodId() != null) {
            mutableJsonNode.setString("paymentMethodId", object.paymentMethodId());
        }
        // cartTotal is a primitive double, so it is always written, as 0.0 when it was never set.
        mutableJsonNode.setDouble("cartTotal", object.cartTotal());
        return mutableJsonNode;
    }

    public static SCRATCHJsonArray fromList(List<UpdateCartPaymentRequest> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray mutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (UpdateCartPaymentRequest object : objects) {
            mutableJsonArray.addNode(fromObject(object));
        }

        return mutableJsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<UpdateCartPaymentRequest>> {
        @Override
        public List<UpdateCartPaymentRequest> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<UpdateCartPaymentRequest> object) {
            // The list must not be null, since fromList returns null for it and toString is then
            // called on that null.
            return fromList(object).toString();
        }
    }
}
