/*
 * Converts AddPaymentTokenRequest values to and from SCRATCH JSON nodes, one object or a list at a
 * time. mapObject and objectToString adapt the static toObject and fromObject for a root object,
 * and ListMapper does the same with toList and fromList for a root array. JSON keys match the
 * accessor names, and the string fields are read as nullable strings.
 */
package com.pelranex.api.ecom.payment.online;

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

public class AddPaymentTokenRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<AddPaymentTokenRequest> {

    @Override
    public AddPaymentTokenRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(AddPaymentTokenRequest addPaymentTokenRequest) {
        return fromObject(addPaymentTokenRequest).toString();
    }

    /**
     * A null node gives null instead of an empty request; otherwise the result is an
     * AddPaymentTokenRequestImpl filled through its setters.
     */
    public static AddPaymentTokenRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        AddPaymentTokenRequestImpl impl = new AddPaymentTokenRequestImpl();
        impl.setCartName(jsonNode.getNullableString("cartName"));
        impl.setCultureName(jsonNode.getNullableString("cultureName"));
        impl.setCustomerId(jsonNode.getNullableString("customerId"));
        // The boolean is read with getBoolean rather than a nullable getter, since the field is a
        // primitive and cannot hold null.
        impl.setIsSingleUseToken(jsonNode.getBoolean("isSingleUseToken"));
        impl.setToken(jsonNode.getNullableString("token"));
        impl.applyDefaults();
        return impl;
    }

    /**
     * A null array gives null; otherwise each element goes through toObject in index order, so a
     * null node yields a null entry, and the returned list cannot be modified.
     */
    public static List<AddPaymentTokenRequest> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jsonArray.size(); i++) {
            arrayList.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(arrayList);
    }

    public static SCRATCHJsonNode fromObject(AddPaymentTokenRequest addPaymentTokenRequest) {
        // Writes into a new mutable node taken from the configured JSON factory.
        return fromObject(addPaymentTokenRequest, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(AddPaymentTokenRequest addPaymentTokenRequest, SCRATCHMutableJsonNode mutableJsonNode) {
        // The target node is checked before the request, so a null node fails even when the
        // request is null; a null request returns null and leaves the node untouched.
        Validate.notNull(mutableJsonNode);
        if (addPaymentTokenRequest == null) {
            return null;
        }
        mutableJsonNode.setString("cartName", addPaymentTokenRequest.cartName());
        mutableJsonNode.setString("cultureName", addPaymentTokenRequest.cultureName());
        mutableJsonNode.setString("customerId", addPaymentTokenRequest.customerId());
        mutableJsonNode.setBoolean("isSingleUseToken", addPaymentTokenRequest.isSingleUseToken());
        mutableJsonNode.setString("token", addPaymentTokenRequest.token());
        return mutableJsonNode;
    }

    /**
     * A null list gives null; each element is written into its own new node through the
     * one-argument fromObject and appended in list order.
     */
    public static SCRATCHJsonArray fromList(List<AddPaymentTokenRequest> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (AddPaymentTokenRequest addPaymentTokenRequest : list) {
            jsonArray.addNode(fromObject(addPaymentTokenRequest));
        }
        return jsonArray;
    }

    /**
     * Used when the JSON root is an array of requests rather than a single object.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<AddPaymentTokenRequest>> {
        @Override
        public List<AddPaymentTokenRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            return AddPaymentTokenRequestMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<AddPaymentTokenRequest> list) {
            return AddPaymentTokenRequestMapper.fromList(list).toString();
        }
    }
}
