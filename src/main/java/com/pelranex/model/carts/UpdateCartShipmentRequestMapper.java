/*
 * Converts update-cart-shipment requests between the SCRATCH JSON tree and
 * UpdateCartShipmentRequestImpl objects in both directions. Reading goes from mapObject to
 * toObject, which reads eight string keys, hands the nested shippingAddress node to AddressMapper,
 * and then calls applyDefaults. Writing goes from objectToString to fromObject, which emits only
 * the fields that are non-null. toList and fromList apply the single-object conversions element by
 * element, and the nested ListMapper exposes them for payloads whose root is an array. The static
 * methods keep no state, so they can be called without an instance.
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

public class UpdateCartShipmentRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<UpdateCartShipmentRequest> {

    @Override
    public UpdateCartShipmentRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(UpdateCartShipmentRequest instance) {
        return fromObject(instance).toString();
    }

    /**
     * A null node gives null. Otherwise a fresh impl is built on each call, so returned requests
     * never share state.
     */
    public static UpdateCartShipmentRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        UpdateCartShipmentRequestImpl updateCartShipmentRequestImpl = new UpdateCartShipmentRequestImpl();
        updateCartShipmentRequestImpl.setCultureName(jsonNode.getNullableString("cultureName"));
        updateCartShipmentRequestImpl.setShippingProviderId(jsonNode.getNullableString("shippingProviderId"));
        updateCartShipmentRequestImpl.setFulfillmentMethodName(jsonNode.getNullableString("fulfillmentMethodName"));
        updateCartShipmentRequestImpl.setFulfillmentLocationId(jsonNode.getNullableString("fulfillmentLocationId"));
        updateCartShipmentRequestImpl.setFulfillmentLocationType(jsonNode.getNullableString("fulfillmentLocationType"));
        updateCartShipmentRequestImpl.setFulfillmentScheduleMode(jsonNode.getNullableString("fulfillmentScheduleMode"));
        updateCartShipmentRequestImpl.setFulfillmentScheduledTimeBeginDate(jsonNode.getNullableString("fulfillmentScheduledTimeBeginDate"));
        updateCartShipmentRequestImpl.setFulfillmentScheduledTimeEndDate(jsonNode.getNullableString("fulfillmentScheduledTimeEndDate"));
        updateCartShipmentRequestImpl.setShippingAddress(AddressMapper.toObject(jsonNode.getJsonNode("shippingAddress")));
        // Defaults run only after every field is set, so they see the parsed values rather than
        // empty ones.
        updateCartShipmentRequestImpl.applyDefaults();
        return updateCartShipmentRequestImpl;
    }

    /**
     * Keeps array order and size, so index i of the result comes from node i. A null node becomes
     * a null entry, and the returned list is read-only.
     */
    public static List<UpdateCartShipmentRequest> toList(SCRATCHJsonArray jsonNodeList) {
        if (jsonNodeList == null) {
            return null;
        }
        List<UpdateCartShipmentRequest> list = new ArrayList<>();
        for (int i = 0; i < jsonNodeList.size(); i++) {
            list.add(toObject(jsonNodeList.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }


    public static SCRATCHJsonNode fromObject(UpdateCartShipmentRequest instance) {
        return fromObject(instance, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Writes into a caller-supplied node. The node goes to Validate.notNull before the request is
     * checked, so a null target is examined even when the request itself is null.
     */
    public static SCRATCHJsonNode fromObject(UpdateCartShipmentRequest updateCartShipmentRequest, SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);
        if (updateCartShipmentRequest == null) {
            return null;
        }
        // Each field is written only when it is non-null. A request with only shippingProviderId
        // set therefore yields an object with that single key instead of keys holding null.
        if (updateCartShipmentRequest.cultureName() != null) {
            jsonNode.setString("cultureName", updateCartShipmentRequest.cultureName());
        }
        if (updateCartShipmentRequest.shippingProviderId() != null) {
            jsonNode.setString("shippingProviderId", updateCartShipmentRequest.shippingProviderId());
        }
        if (updateCartShipmentRequest.fulfillmentMethodName() != null) {
            jsonNode.setString("fulfillmentMethodName", updateCartShipmentRequest.fulfillmentMethodName());
        }
        if (updateCartShipmentRequest.fulfillmentLocationId() != null) {
            jsonNode.setString("fulfillmentLocationId", updateCartShipmentRequest.fulfillmentLocationId());
        }
        if (updateCartShipmentRequest.fulfillmentLocationType() != null) {
            jsonNode.setString("fulfillmentLocationType", updateCartShipmentRequest.fulfillmentLocationType());
        }
        if (updateCartShipmentRequest.fulfillmentScheduleMode() != null) {
            jsonNode.setString("fulfillmentScheduleMode", updateCartShipmentRequest.fulfillmentScheduleMode());
        }
        if (updateCartShipmentRequest.fulfillmentScheduledTimeBeginDate() != null) {
            jsonNode.setString("fulfillmentScheduledTimeBeginDate", updateCartShipmentRequest.fulfillmentScheduledTimeBeginDate());
        }
        if (updateCartShipmentRequest.fulfillmentScheduledTimeEndDate() != null) {
            jsonNode.setString("fulfillmentScheduledTimeEndDate", updateCartShipmentRequest.fulfillmentScheduledTimeEndDate());
        }
        if (updateCartShipmentRequest.shippingAddress() != null) {
            // The address is converted by AddressMapper into its own node, which is attached under
            // shippingAddress.
            jsonNode.setJsonNode("shippingAddress", AddressMapper.fromObject(updateCartShipmentRequest.shippingAddress()));
        }
        return jsonNode;
    }

    /**
     * Each element is converted into its own new node, so elements never share JSON state, and the
     * array keeps list order.
     */
    public static SCRATCHJsonArray fromList(List<UpdateCartShipmentRequest> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonNodeList = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (UpdateCartShipmentRequest updateCartShipmentRequest : list) {
            jsonNodeList.addNode(fromObject(updateCartShipmentRequest));
        }
        return jsonNodeList;
    }

    /**
     * Adapter for array-rooted payloads. objectToString needs a non-null list, since fromList
     * returns null for null.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<UpdateCartShipmentRequest>> {
        @Override
        public List<UpdateCartShipmentRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            return UpdateCartShipmentRequestMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<UpdateCartShipmentRequest> instances) {
            return UpdateCartShipmentRequestMapper.fromList(instances).toString();
        }
    }
}
