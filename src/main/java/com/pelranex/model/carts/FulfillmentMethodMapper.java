/*
 * Converts fulfillment methods to and from SCRATCH JSON with static helpers for single nodes and
 * for arrays. An instance pair, mapObject and objectToString, serves the HTTP layer, and
 * ListMapper handles array roots. displayName travels as a nested node through
 * LocalizableStringMapper, and the type field uses the JSON key fulfillmentMethodType in both
 * directions. Each static helper returns null for null input.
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
import com.pelranex.model.LocalizableStringMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FulfillmentMethodMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<FulfillmentMethod> {
    public static FulfillmentMethod toObject(final SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        FulfillmentMethodImpl object = new FulfillmentMethodImpl();
        object.setId(jsonNode.getNullableString("id"));
        object.setName(jsonNode.getNullableString("name"));
        // The nested displayName node goes through LocalizableStringMapper. If that yields null,
        // applyDefaults below supplies a default.
        object.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
        object.setShippingProviderId(jsonNode.getNullableString("shippingProviderId"));
        // Read with getDouble, unlike the string keys, which are read with getNullableString.
        object.setCost(jsonNode.getDouble("cost"));
        object.setShipmentId(jsonNode.getNullableString("shipmentId"));
        // The JSON key fulfillmentMethodType maps to the type field. No key is read for
        // isAvailable, so objects built here keep its initial value, false.
        object.setType(jsonNode.getNullableString("fulfillmentMethodType"));
        // Fills any null reference field, so objects parsed here receive the same defaults as
        // Builder.build() gives.
        object.applyDefaults();
        return object;
    }

    public static List<FulfillmentMethod> toList(final SCRATCHJsonArray jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        List<FulfillmentMethod> list = new ArrayList<FulfillmentMethod>();
        // Converts elements in index order, and the result is unmodifiable.
        for (int i = 0; i < jsonNode.size(); ++i) {
            list.add(toObject(jsonNode.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(final FulfillmentMethod object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(final FulfillmentMethod object, final SCRATCHMutableJsonNode node) {
        // The node is checked before the null test on object, so a null node fails even when
        // object is null.
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        // Unlike CreateCartPaymentRequestMapper, this writes every key without a null check.
        // isAvailable is not written at all.
        node.setString("id", object.id());
        node.setString("name", object.name());
        // displayName is written as a nested node built by LocalizableStringMapper.
        node.setJsonNode("displayName", LocalizableStringMapper.fromObject(object.displayName()));
        node.setString("shippingProviderId", object.shippingProviderId());
        node.setDouble("cost", object.cost());
        node.setString("shipmentId", object.shipmentId());
        // Uses the same key that toObject reads, so type survives a round trip.
        node.setString("fulfillmentMethodType", object.type());

        return node;
    }

    public static SCRATCHJsonArray fromList(final List<FulfillmentMethod> list) {
        if (list == null) {
            return null;
        }

        // Each element is written into its own fresh node, created by the one-argument fromObject.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (FulfillmentMethod element : list) {
            array.addNode(fromObject(element));
        }
        return array;
    }
    
    /**
     * Handles a JSON root that is an array, delegating to toList for reading and fromList for
     * writing.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<FulfillmentMethod>> {
        @Override
        public List<FulfillmentMethod> mapObject(final SCRATCHJsonRootNode json) {
            return FulfillmentMethodMapper.toList(json.getArray());
        }

        @Override
        public String objectToString(final List<FulfillmentMethod> object) {
            return FulfillmentMethodMapper.fromList(object).toString();
        }
    }

    @Override
    public FulfillmentMethod mapObject(final SCRATCHJsonRootNode json) {
        // Expects the root to be a JSON object, which getObject hands to toObject.
        return toObject(json.getObject());
    }

    @Override
    public String objectToString(final FulfillmentMethod object) {
        return fromObject(object).toString();
    }
}
