/*
 * Converts the product-to-match model to and from JSON nodes, for single objects and for lists.
 * Reading goes through the Impl setters, then applyDefaults, then validateNonnull, so a parsed
 * object either has no null field or the read throws. Writing copies each getter into a mutable
 * node from the configured JSON factory. A null object, node or list maps to null, and ListMapper
 * applies the same conversions to root arrays.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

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

public class OriginalProductToMatchCoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<OriginalProductToMatchCore> {
    public OriginalProductToMatchCore mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    public String objectToString(OriginalProductToMatchCore object) {
        return fromObject(object).toString();
    }

    /**
     * Missing keys come back from the nullable getters as null and are then replaced by defaults;
     * the order matters, since validating first would reject any object with an absent key.
     */
    public static OriginalProductToMatchCore toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) return null;

        OriginalProductToMatchCoreImpl object = new OriginalProductToMatchCoreImpl();
        object.setUpc(jsonNode.getNullableString("upc"));
        object.setRawSku(jsonNode.getNullableString("rawSku"));
        object.setIgaPrice(jsonNode.getNullableString("igaPrice"));
        object.setDisplayName(jsonNode.getNullableString("displayName"));
        object.setQuantity(jsonNode.getNullableInt("quantity"));
        object.applyDefaults();
        return object.validateNonnull();
    }

    /**
     * Converts elements by index in array order and returns an unmodifiable list, so callers
     * cannot add or remove elements.
     */
    public static List<OriginalProductToMatchCore> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) return null;

        List<OriginalProductToMatchCore> objects = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            objects.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(OriginalProductToMatchCore object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is checked before the object, so a null node fails even when the object is null; a
     * null object returns null and leaves the node untouched.
     */
    public static SCRATCHJsonNode fromObject(OriginalProductToMatchCore object, SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);

        if (object == null) return null;

        jsonNode.setString("upc", object.getUpc());
        jsonNode.setString("rawSku", object.getRawSku());
        jsonNode.setString("igaPrice", object.getIgaPrice());
        jsonNode.setString("displayName", object.getDisplayName());
        jsonNode.setInt("quantity", object.getQuantity());
        return jsonNode;
    }

    /**
     * Each element gets a fresh node from the factory through the one-argument fromObject, in list
     * order.
     */
    public static SCRATCHJsonArray fromList(List<OriginalProductToMatchCore> objects) {
        if (objects == null) return null;

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (OriginalProductToMatchCore object : objects) {
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }


    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<OriginalProductToMatchCore>> {
        public List<OriginalProductToMatchCore> mapObject(SCRATCHJsonRootNode node) {
            return toList(node.getArray());
        }

        public String objectToString(List<OriginalProductToMatchCore> object) {
            return fromList(object).toString();
        }
    }


}
