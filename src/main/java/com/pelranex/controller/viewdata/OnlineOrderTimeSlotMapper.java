/*
 * Converts online-order time-slot data between JSON and OnlineOrderTimeSlot objects, in both
 * directions. Reading goes through toObject, which builds the store, the delivery and pick-up slot
 * lists and the user position with their own mappers, then applies defaults. Writing goes through
 * fromObject, which fills a mutable JSON node under the same four keys. The static methods do the
 * work; the instance overrides and the nested ListMapper adapt them to the HTTP mapper base class,
 * for a single object and for an array at the root.
 */
package com.pelranex.controller.viewdata;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.pelranex.model.CoordinatesMapper;
import com.pelranex.model.overture.StoreDetailOvertureMapper;
import com.pelranex.model.timeslots.TimeSlotMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OnlineOrderTimeSlotMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<OnlineOrderTimeSlot> {
    @Override
    public OnlineOrderTimeSlot mapObject(SCRATCHJsonRootNode scratchJsonRootNode) {
        return toObject(scratchJsonRootNode.getObject());
    }

    @Override
    public String objectToString(OnlineOrderTimeSlot onlineOrderTimeSlot) {
        return fromObject(onlineOrderTimeSlot).toString();
    }

    /**
     * A null node returns null rather than an empty slot object, so callers can tell an absent
     * value from an empty one.
     */
    public static OnlineOrderTimeSlot toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        OnlineOrderTimeSlotImpl onlineOrderTimeSlot = new OnlineOrderTimeSlotImpl();
        onlineOrderTimeSlot.setStore(StoreDetailOvertureMapper.toObject(node.getJsonNode("store")));
        onlineOrderTimeSlot.setDeliveries(TimeSlotMapper.toList(node.getJsonArray("deliveries")));
        onlineOrderTimeSlot.setPickUps(TimeSlotMapper.toList(node.getJsonArray("pickUps")));
        onlineOrderTimeSlot.setUserPosition(CoordinatesMapper.toObject(node.getJsonNode("userPosition")));

        // Runs only after all four setters, so any defaults it applies see the values already
        // parsed from the node.
        onlineOrderTimeSlot.applyDefaults();

        return onlineOrderTimeSlot;
    }

    /**
     * A null array gives null and an empty array gives an empty list. The result is unmodifiable,
     * so a caller that needs to edit it must copy it first.
     */
    public static List<OnlineOrderTimeSlot> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<OnlineOrderTimeSlot> onlineOrderTimeSlots = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            onlineOrderTimeSlots.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(onlineOrderTimeSlots);
    }

    /**
     * Writes into a fresh node from the configured JSON factory.
     */
    public static SCRATCHJsonNode fromObject(OnlineOrderTimeSlot onlineOrderTimeSlot) {
        return fromObject(onlineOrderTimeSlot, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is checked before the object, so a null node fails even when the object is null. A
     * null object returns null and leaves the node untouched. The keys written match those read in
     * toObject, so output read back fills the same four fields.
     */
    public static SCRATCHJsonNode fromObject(OnlineOrderTimeSlot onlineOrderTimeSlot, SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);

        if (onlineOrderTimeSlot == null) {
            return null;
        }

        jsonNode.setJsonNode("store", StoreDetailOvertureMapper.fromObject(onlineOrderTimeSlot.getStore()));
        jsonNode.setJsonArray("deliveries", TimeSlotMapper.fromList(onlineOrderTimeSlot.getDeliveries()));
        jsonNode.setJsonArray("pickUps", TimeSlotMapper.fromList(onlineOrderTimeSlot.getPickUps()));
        jsonNode.setJsonNode("userPosition", CoordinatesMapper.fromObject(onlineOrderTimeSlot.getUserPosition()));

        return jsonNode;
    }

    /**
     * A null list gives null; otherwise each element goes through fromObject and is added in list
     * order.
     */
    public static SCRATCHJsonArray fromList(List<OnlineOrderTimeSlot> onlineOrderTimeSlots) {
        if (onlineOrderTimeSlots == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (OnlineOrderTimeSlot onlineOrderTimeSlot : onlineOrderTimeSlots) {
            jsonArray.addNode(fromObject(onlineOrderTimeSlot));
        }

        return jsonArray;
    }

    /**
     * Does the same as the outer mapper for a JSON array at the root, delegating to toList and
     * fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<OnlineOrderTimeSlot>> {
        @Override
        public List<OnlineOrderTimeSlot> mapObject(SCRATCHJsonRootNode scratchJsonRootNode) {
            return OnlineOrderTimeSlotMapper.toList(scratchJsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<OnlineOrderTimeSlot> listOnlineOrderTimeSlot) {
            return OnlineOrderTimeSlotMapper.fromList(listOnlineOrderTimeSlot).toString();
        }
    }
}
