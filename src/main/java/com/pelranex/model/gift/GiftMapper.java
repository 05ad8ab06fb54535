/*
 * Converts gifts between SCRATCH JSON nodes and GiftImpl objects. toObject reads all eight keys,
 * using nullable getters for the strings and direct getters for the int, boolean and double, and
 * then applies defaults. fromObject writes all eight keys on every call, including string fields
 * that are null. The list helpers and ListMapper apply these conversions per element for array
 * payloads.
 */
package com.pelranex.model.gift;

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

public class GiftMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Gift> {

    @Override
    public Gift mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(Gift instance) {
        // The instance must not be null, because fromObject returns null for it.
        return fromObject(instance).toString();
    }

    public static Gift toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        GiftImpl giftImpl = new GiftImpl();
        giftImpl.setImageUrl(jsonNode.getNullableString("imageUrl"));
        giftImpl.setDisplayName(jsonNode.getNullableString("displayName"));
        giftImpl.setKey(jsonNode.getNullableString("key"));
        giftImpl.setType(jsonNode.getNullableString("type"));
        // Uses non-nullable getters, unlike the strings above, because the target fields are
        // primitives and cannot hold null.
        giftImpl.setCouponNumber(jsonNode.getInt("couponNumber"));
        giftImpl.setIsWeighted(jsonNode.getBoolean("isWeighted"));
        giftImpl.setIsEligible(jsonNode.getBoolean("isEligible"));
        giftImpl.setMinimalAmountRequired(jsonNode.getDouble("minimalAmountRequired"));
        // Leaves every field as read, since GiftImpl.applyDefaults only returns this.
        giftImpl.applyDefaults();
        return giftImpl;
    }

    public static List<Gift> toList(SCRATCHJsonArray jsonNodeList) {
        if (jsonNodeList == null) {
            return null;
        }
        List<Gift> list = new ArrayList<>();
        for (int i = 0; i < jsonNodeList.size(); i++) {
            list.add(toObject(jsonNodeList.getNode(i)));
        }
        // The result is read-only and in array order. A null array gives null, not an empty list.
        return Collections.unmodifiableList(list);
    }


    public static SCRATCHJsonNode fromObject(Gift instance) {
        return fromObject(instance, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(Gift instance, SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);
        if (instance == null) {
            return null;
        }
        // Unlike the cart-shipment mapper, nothing is skipped, so every non-null gift yields the
        // same eight keys.
        jsonNode.setString("imageUrl", instance.imageUrl());
        jsonNode.setString("displayName", instance.displayName());
        jsonNode.setString("key", instance.key());
        jsonNode.setString("type", instance.type());
        jsonNode.setInt("couponNumber", instance.couponNumber());
        jsonNode.setBoolean("isWeighted", instance.isWeighted());
        jsonNode.setBoolean("isEligible", instance.isEligible());
        jsonNode.setDouble("minimalAmountRequired", instance.minimalAmountRequired());
        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<Gift> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonNodeList = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Gift instance : list) {
            // Each gift gets its own new node, and array order follows list order.
            jsonNodeList.addNode(fromObject(instance));
        }
        return jsonNodeList;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Gift>> {
        @Override
        public List<Gift> mapObject(SCRATCHJsonRootNode rootNode) {
            return GiftMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<Gift> instances) {
            // Needs a non-null list, since fromList returns null and toString would then be called
            // on null.
            return GiftMapper.fromList(instances).toString();
        }
    }
}
