/*
 * Maps ReserveTimeSlotResponse objects to and from the SCRATCH JSON tree, singly or, through
 * ListMapper, as lists. Parsing moves from the root node through toObject, which fills a new
 * ReserveTimeSlotResponseImpl by setters. Serializing moves through fromObject, one setString per
 * field, then toString for the text form. Both directions must use the same five key strings for a
 * value to round-trip.
 */
package com.pelranex.api.ecom.timeslots;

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

public class ReserveTimeSlotResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ReserveTimeSlotResponse> {
    @Override
    public ReserveTimeSlotResponse mapObject(SCRATCHJsonRootNode node) {
        // The root must hold an object; a null object node gives a null response.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(ReserveTimeSlotResponse instance) {
        // A null instance makes fromObject return null, and toString on that throws
        // NullPointerException, so callers pass a non-null instance.
        return fromObject(instance).toString();
    }

    public static ReserveTimeSlotResponse toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        // applyDefaults is called after all keys are read, so any default it sets works on the
        // parsed values.
        final ReserveTimeSlotResponseImpl instance = new ReserveTimeSlotResponseImpl();
        instance.setCustomerId(node.getNullableString("customerId"));
        instance.setCartId(node.getNullableString("cartId"));
        instance.setBeginDate(node.getNullableString("beginDate"));
        instance.setEndDate(node.getNullableString("endDate"));
        instance.setExpirationDate(node.getNullableString("expirationDate"));
        instance.applyDefaults();
        return instance;
    }

    public static List<ReserveTimeSlotResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }
        final List<ReserveTimeSlotResponse> list = new ArrayList<ReserveTimeSlotResponse>();
        // Array order is preserved, each element is converted by toObject, and the result is
        // wrapped so callers cannot modify it.
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ReserveTimeSlotResponse instance) {
        return fromObject(instance, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ReserveTimeSlotResponse instance, SCRATCHMutableJsonNode mutableNode) {
        // The node is validated first, so a null node fails even when the instance is null.
        Validate.notNull(mutableNode);
        if (instance == null) {
            return null;
        }
        mutableNode.setString("customerId", instance.customerId());
        mutableNode.setString("cartId", instance.cartId());
        mutableNode.setString("beginDate", instance.beginDate());
        mutableNode.setString("endDate", instance.endDate());
        mutableNode.setString("expirationDate", instance.expirationDate());
        return mutableNode;
    }

    public static SCRATCHJsonArray fromList(List<ReserveTimeSlotResponse> instances) {
        if (instances == null) {
            return null;
        }
        // Every element is written into its own new node by the one-argument fromObject, keeping
        // list order.
        final SCRATCHMutableJsonArray mutableArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ReserveTimeSlotResponse instance : instances) {
            mutableArray.addNode(fromObject(instance));
        }

        return mutableArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ReserveTimeSlotResponse>> {
        @Override
        public List<ReserveTimeSlotResponse> mapObject(SCRATCHJsonRootNode node) {
            return toList(node.getArray());
        }

        @Override
        public String objectToString(List<ReserveTimeSlotResponse> object) {
            // fromList gives null for a null list, so the list must be non-null before toString
            // runs.
            return fromList(object).toString();
        }
    }
}
