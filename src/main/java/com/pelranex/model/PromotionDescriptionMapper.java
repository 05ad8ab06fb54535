/*
 * Converts PromotionDescription objects to and from JSON nodes whose keys are capitalized
 * (StartDate, EndDate, ShortDescription, RewardType), in contrast to the camelCase keys used for
 * PromotionSummary. The instance methods used by the HTTP layer delegate to static helpers:
 * toObject and toList read, while fromObject and fromList write. ListMapper does the same for a
 * top-level JSON array.
 */
package com.pelranex.model;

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

public class PromotionDescriptionMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<PromotionDescription> {

    @Override
    public PromotionDescription mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(PromotionDescription value) {
        return fromObject(value).toString();
    }

    /**
     * A null node gives null rather than an empty object; each key is read with getNullableString,
     * so a value it reports as null leaves that field null.
     */
    public static PromotionDescription toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        PromotionDescriptionImpl object = new PromotionDescriptionImpl();
        object.setStartDate(node.getNullableString("StartDate"));
        object.setEndDate(node.getNullableString("EndDate"));
        object.setShortDescription(node.getNullableString("ShortDescription"));
        object.setRewardType(node.getNullableString("RewardType"));

        return object.applyDefaults();
    }

    /**
     * Maps each element in array order. An element that getNode returns as null becomes a null
     * entry in the list, and the list returned cannot be modified.
     */
    public static List<PromotionDescription> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<PromotionDescription> objects = new ArrayList<PromotionDescription>();
        for (int i = 0; i < array.size(); i++) {
            objects.add(toObject(array.getNode(i)));
        }

        return Collections.unmodifiableList(objects);
    }

    /**
     * Creates a fresh node from the configured JSON factory on each call, so the returned nodes
     * never share state.
     */
    public static SCRATCHJsonNode fromObject(PromotionDescription object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is checked before the object, so a null node fails even when the object is null. A
     * null object gives null and leaves the node untouched; otherwise all four keys are written,
     * and the same node is returned.
     */
    public static SCRATCHJsonNode fromObject(PromotionDescription object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);

        if (object == null) {
            return null;
        }

        node.setString("StartDate", object.startDate());
        node.setString("EndDate", object.endDate());
        node.setString("ShortDescription", object.shortDescription());
        node.setString("RewardType", object.rewardType());

        return node;
    }

    /**
     * Each element gets its own new node, added in list order.
     */
    public static SCRATCHJsonArray fromList(List<PromotionDescription> values) {
        if (values == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for(PromotionDescription object : values) {
            array.addNode(PromotionDescriptionMapper.fromObject(object));
        }

        return array;
    }

    /**
     * Handles responses whose root is a JSON array, using the same per-element conversion as the
     * single-object mapper.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PromotionDescription>> {

        @Override
        public List<PromotionDescription> mapObject(SCRATCHJsonRootNode node) {
            return PromotionDescriptionMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<PromotionDescription> value) {
            return PromotionDescriptionMapper.fromList(value).toString();
        }
    }
}
