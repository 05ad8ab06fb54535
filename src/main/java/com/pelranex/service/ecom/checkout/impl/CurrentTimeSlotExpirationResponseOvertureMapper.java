/*
 * Converts between the time-slot expiration model and JSON nodes in both directions, for a single
 * object and, through ListMapper, for lists. Reading goes from mapObject to toObject, which fills
 * a fresh Impl from the expirationDate key. Writing goes from objectToString to fromObject, which
 * puts the same key into a new mutable node, and then serializes that node. The static helpers
 * hold all the conversion logic and can be called without a mapper instance.
 */
package com.pelranex.service.ecom.checkout.impl;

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

public class CurrentTimeSlotExpirationResponseOvertureMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CurrentTimeSlotExpirationResponseOverture> {

    @Override
    public CurrentTimeSlotExpirationResponseOverture mapObject(SCRATCHJsonRootNode root) {
        return toObject(root.getObject());
    }

    @Override
    public String objectToString(CurrentTimeSlotExpirationResponseOverture object) {
        return fromObject(object).toString();
    }

    /**
     * A null node gives null rather than an empty model.
     */
    public static CurrentTimeSlotExpirationResponseOverture toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) { return null; }

        CurrentTimeSlotExpirationResponseOvertureImpl instance = new CurrentTimeSlotExpirationResponseOvertureImpl();

        instance.setExpirationDate(jsonNode.getNullableString("expirationDate"));

        instance.applyDefaults();
        return instance;
    }
    /**
     * A null array stays null; otherwise elements map in array order, and the result is read-only,
     * so callers must copy it before changing it.
     */
    public static List<CurrentTimeSlotExpirationResponseOverture> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<CurrentTimeSlotExpirationResponseOverture> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }

        return Collections.unmodifiableList(list);
    }
    public static SCRATCHJsonNode fromObject(CurrentTimeSlotExpirationResponseOverture object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(CurrentTimeSlotExpirationResponseOverture object, SCRATCHMutableJsonNode jsonNode) {
        // The target node is checked before the object, so a null node fails even when the object
        // is null; a null object then yields null and leaves the node untouched.
        Validate.notNull(jsonNode);

        if (object == null) { return null; }

        jsonNode.setString("expirationDate", object.expirationDate());

        return jsonNode;
    }

    /**
     * A null list stays null; each element is converted into its own new node, keeping list order.
     */
    public static SCRATCHJsonArray fromList(List<CurrentTimeSlotExpirationResponseOverture> objects) {
        if (objects == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CurrentTimeSlotExpirationResponseOverture object : objects) {
            jsonArray.addNode(CurrentTimeSlotExpirationResponseOvertureMapper.fromObject(object));
        }
        return jsonArray;
    }

    /**
     * Applies the same conversion to a JSON array root, delegating to the static list helpers.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CurrentTimeSlotExpirationResponseOverture>> {

        @Override
        public List<CurrentTimeSlotExpirationResponseOverture> mapObject(SCRATCHJsonRootNode root) {
            return CurrentTimeSlotExpirationResponseOvertureMapper.toList(root.getArray());
        }

        @Override
        public String objectToString(List<CurrentTimeSlotExpirationResponseOverture> object) {
            return CurrentTimeSlotExpirationResponseOvertureMapper.fromList(object).toString();
        }

    }

}
