/*
 * Converts PromotionSummary objects to and from JSON nodes with camelCase keys matching the
 * accessor names. The HTTP mapper methods delegate to static helpers: toObject and toList read,
 * while fromObject and fromList write. The boolean and int fields go through typed getters and
 * setters rather than strings. ListMapper applies the same conversion to a JSON array at the root.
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

public class PromotionSummaryMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<PromotionSummary> {

    @Override
    public PromotionSummary mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(PromotionSummary value) {
        return fromObject(value).toString();
    }

    /**
     * A null node gives null. The strings use getNullableString, but isLabelOnly and priority are
     * read with getBoolean and getInt into primitive fields, so those two always get a value.
     */
    public static PromotionSummary toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        PromotionSummaryImpl object = new PromotionSummaryImpl();
        object.setPromotionId(node.getNullableString("promotionId"));
        object.setIsLabelOnly(node.getBoolean("isLabelOnly"));
        object.setCulture(node.getNullableString("culture"));
        object.setScopeId(node.getNullableString("scopeId"));
        object.setProductId(node.getNullableString("productId"));
        object.setProductDescription(node.getNullableString("productDescription"));
        object.setPriority(node.getInt("priority"));

        return object.applyDefaults();
    }

    /**
     * Keeps array order. An element that getNode returns as null becomes a null entry, and the
     * result cannot be modified.
     */
    public static List<PromotionSummary> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<PromotionSummary> objects = new ArrayList<PromotionSummary>();
        for (int i = 0; i < array.size(); i++) {
            objects.add(toObject(array.getNode(i)));
        }

        return Collections.unmodifiableList(objects);
    }

    /**
     * Each call writes into a new node from the configured JSON factory.
     */
    public static SCRATCHJsonNode fromObject(PromotionSummary object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Checks the node before the object, so a null node fails even when the object is null. A null
     * object returns null with the node unchanged; otherwise all seven keys are written with typed
     * setters and the same node is returned.
     */
    public static SCRATCHJsonNode fromObject(PromotionSummary object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);

        if (object == null) {
            return null;
        }

        node.setString("promotionId", object.promotionId());
        node.setBoolean("isLabelOnly", object.isLabelOnly());
        node.setString("culture", object.culture());
        node.setString("scopeId", object.scopeId());
        node.setString("productId", object.productId());
        node.setString("productDescription", object.productDescription());
        node.setInt("priority", object.priority());

        return node;
    }

    /**
     * Converts each element into its own new node and appends them in list order.
     */
    public static SCRATCHJsonArray fromList(List<PromotionSummary> values) {
        if (values == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for(PromotionSummary object : values) {
            array.addNode(PromotionSummaryMapper.fromObject(object));
        }

        return array;
    }

    /**
     * Used when the response root is a JSON array of summaries.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PromotionSummary>> {

        @Override
        public List<PromotionSummary> mapObject(SCRATCHJsonRootNode node) {
            return PromotionSummaryMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<PromotionSummary> value) {
            return PromotionSummaryMapper.fromList(value).toString();
        }
    }
}
