/*
 * Converts between ReserveTimeSlotRequest objects and the SCRATCH JSON tree, for single objects
 * and, through ListMapper, for lists. Reading goes from the root node through toObject, which
 * fills a new ReserveTimeSlotRequestImpl by setters. Writing goes through fromObject, one
 * setString per field, and then toString for the text form. The key strings in toObject and
 * fromObject must stay identical for a value to survive a round trip.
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

public class ReserveTimeSlotRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ReserveTimeSlotRequest> {
    @Override
    public ReserveTimeSlotRequest mapObject(SCRATCHJsonRootNode node) {
        // Expects the root to hold an object; a null object node yields a null request.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(ReserveTimeSlotRequest instance) {
        // The instance must be non-null here, since a null one makes fromObject return null and
        // calling toString on that throws NullPointerException.
        return fromObject(instance).toString();
    }

    public static ReserveTimeSlotRequest toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        // applyDefaults runs after all five keys are read, so any default it sets acts on the
        // parsed values rather than being overwritten by them.
        final ReserveTimeSlotRequestImpl instance = new ReserveTimeSlotRequestImpl();
        instance.setBeginDate(node.getNullableString("beginDate"));
        instance.setEndDate(node.getNullableString("endDate"));
        instance.setCultureName(node.getNullableString("cultureName"));
        instance.setFullfilmentMethodType(node.getNullableString("fullfilmentMethodType"));
        instance.setScopeId(node.getNullableString("scopeId"));
        instance.applyDefaults();
        return instance;
    }

    public static List<ReserveTimeSlotRequest> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }
        final List<ReserveTimeSlotRequest> list = new ArrayList<ReserveTimeSlotRequest>();
        // Keeps array order, converting each element through toObject, and the returned list
        // cannot be changed by callers.
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ReserveTimeSlotRequest instance) {
        return fromObject(instance, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ReserveTimeSlotRequest instance, SCRATCHMutableJsonNode mutableNode) {
        // The node is checked before the instance, so a null node fails even when the instance is
        // null.
        Validate.notNull(mutableNode);
        if (instance == null) {
            return null;
        }
        mutableNode.setString("beginDate", instance.beginDate());
        mutableNode.setString("endDate", instance.endDate());
        mutableNode.setString("cultureName", instance.cultureName());
        mutableNode.setString("fullfilmentMethodType", instance.fullfilmentMethodType());
        mutableNode.setString("scopeId", instance.scopeId());
        return mutableNode;
    }

    public static SCRATCHJsonArray fromList(List<ReserveTimeSlotRequest> instances) {
        if (instances == null) {
            return null;
        }
        // Each element gets its own fresh node from the one-argument fromObject, and array order
        // follows list order.
        final SCRATCHMutableJsonArray mutableArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ReserveTimeSlotRequest instance : instances) {
            mutableArray.addNode(fromObject(instance));
        }

        return mutableArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ReserveTimeSlotRequest>> {
        @Override
        public List<ReserveTimeSlotRequest> mapObject(SCRATCHJsonRootNode node) {
            return toList(node.getArray());
        }

        @Override
        public String objectToString(List<ReserveTimeSlotRequest> object) {
            // fromList returns null for a null list, so the list must be non-null before toString
            // is called.
            return fromList(object).toString();
        }
    }
}
