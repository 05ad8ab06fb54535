/*
 * Converts time slots and their hour entries between model objects and JSON nodes in both
 * directions. Reading builds TimeSlotImpl and HourImpl through their setters, passes the slot's
 * hour array to HourMapper, and returns unmodifiable lists. Writing fills either a fresh mutable
 * node or one the caller supplies, using the same keys. The outer class maps a single slot from a
 * root object, and ListMapper maps a root array of slots. A null object, node, array or list given
 * to the static helpers comes back as null, except that the target node of fromObject must not be
 * null.
 */
package com.pelranex.model.timeslots;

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

public class TimeSlotMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<com.pelranex.model.timeslots.TimeSlot> {
    @Override
    public com.pelranex.model.timeslots.TimeSlot mapObject(SCRATCHJsonRootNode node) {
        // Expects the root to be a JSON object; a root array is handled by ListMapper.
        return TimeSlotMapper.toObject(node.getObject());
    }

    @Override
    public String objectToString(com.pelranex.model.timeslots.TimeSlot object) {
        return TimeSlotMapper.fromObject(object).toString();
    }

    public static com.pelranex.model.timeslots.TimeSlot toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        com.pelranex.model.timeslots.TimeSlotImpl instance = new com.pelranex.model.timeslots.TimeSlotImpl();

        instance.setDate(node.getNullableString("date"));
        instance.setIsSelectable(node.getBoolean("isSelectable"));
        instance.setIsSelected(node.getBoolean("isSelected"));
        // The hour array goes through HourMapper.toList, which turns a null array into null slots
        // rather than an empty list.
        instance.setSlots(HourMapper.toList(node.getJsonArray("slots")));
        instance.setIsInCurrentPeriod(node.getBoolean("isInCurrentPeriod"));

        // applyDefaults sets nothing, so the instance is returned exactly as read.
        return instance.applyDefaults();
    }

    public static List<com.pelranex.model.timeslots.TimeSlot> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<com.pelranex.model.timeslots.TimeSlot> list = new ArrayList<>();

        // Keeps the array's order; toObject turns a null node into a null element.
        for (int idx = 0; idx < jsonArray.size(); idx++) {
            list.add(TimeSlotMapper.toObject(jsonArray.getNode(idx)));
        }

        // Callers get a read-only list, so adding or removing slots needs a copy.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(com.pelranex.model.timeslots.TimeSlot object) {
        // Creates a fresh node from the configured JSON factory on each call.
        SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        return fromObject(object, node);
    }

    public static SCRATCHJsonNode fromObject(com.pelranex.model.timeslots.TimeSlot object, SCRATCHMutableJsonNode node) {
        // The node is checked before the object, so a null node fails even when the object is
        // null.
        Validate.notNull(node);

        if (object == null) {
            // A null object gives null, not the empty node that was passed in.
            return null;
        }

        // These keys match the ones read by toObject.
        node.setString("date", object.date());
        node.setBoolean("isSelectable", object.isSelectable());
        node.setBoolean("isSelected", object.isSelected());
        // A null hour list reaches setJsonArray as null.
        node.setJsonArray("slots", HourMapper.fromList(object.slots()));
        node.setBoolean("isInCurrentPeriod", object.isInCurrentPeriod());

        return node;
    }

    public static SCRATCHJsonArray fromList(List<com.pelranex.model.timeslots.TimeSlot> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (com.pelranex.model.timeslots.TimeSlot object : list) {
            // Each slot becomes its own fresh node, in list order.
            jsonArray.addNode(TimeSlotMapper.fromObject(object));
        }

        return jsonArray;
    }

    /**
     * Applies the outer mapper's read and write pattern to the four hour fields.
     */
    public static class HourMapper {
        public static com.pelranex.model.timeslots.TimeSlot.Hour toObject(SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            }

            com.pelranex.model.timeslots.TimeSlotImpl.HourImpl instance = new com.pelranex.model.timeslots.TimeSlotImpl.HourImpl();

            // Both times are read as nullable text, and both flags are read with getBoolean.
            instance.setStartTime(node.getNullableString("startTime"));
            instance.setEndTime(node.getNullableString("endTime"));
            instance.setIsSelectable(node.getBoolean("isSelectable"));
            instance.setIsSelected(node.getBoolean("isSelected"));

            return instance.applyDefaults();
        }

        public static List<com.pelranex.model.timeslots.TimeSlot.Hour> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            List<com.pelranex.model.timeslots.TimeSlot.Hour> list = new ArrayList<>();

            for (int idx = 0; idx < jsonArray.size(); idx++) {
                list.add(HourMapper.toObject(jsonArray.getNode(idx)));
            }

            // Read-only result, as with slot lists; it becomes the slot's hour list unchanged.
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(com.pelranex.model.timeslots.TimeSlot.Hour object) {
            SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            return fromObject(object, node);
        }

        public static SCRATCHJsonNode fromObject(com.pelranex.model.timeslots.TimeSlot.Hour object, SCRATCHMutableJsonNode node) {
            // The node is checked before the object, as in the slot version.
            Validate.notNull(node);

            if (object == null) {
                return null;
            }

            node.setString("startTime", object.startTime());
            node.setString("endTime", object.endTime());
            node.setBoolean("isSelectable", object.isSelectable());
            node.setBoolean("isSelected", object.isSelected());

            return node;
        }

        public static SCRATCHJsonArray fromList(List<com.pelranex.model.timeslots.TimeSlot.Hour> list) {
            if (list == null) {
                return null;
            }
            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

            for (com.pelranex.model.timeslots.TimeSlot.Hour object : list) {
                jsonArray.addNode(HourMapper.fromObject(object));
            }

            return jsonArray;
        }
    }

    /**
     * Maps a whole root array of slots rather than a single object.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<com.pelranex.model.timeslots.TimeSlot>> {
        @Override
        public List<com.pelranex.model.timeslots.TimeSlot> mapObject(SCRATCHJsonRootNode node) {
            // Expects the root to be a JSON array.
            return TimeSlotMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<com.pelranex.model.timeslots.TimeSlot> object) {
            return TimeSlotMapper.fromList(object).toString();
        }
    }
}
