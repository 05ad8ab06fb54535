/*
 * Converts between recipe summaries and JSON nodes in both directions. toObject reads the eight
 * string keys and the specialFeatures array into a new RecipeSummaryOvertureImpl, passing the
 * array to SpecialFeaturesMapper, and fromObject writes the same keys back onto a mutable node;
 * toList and fromList apply these to each element. The outer class serves one summary through the
 * mapObject and objectToString hooks, and ListMapper serves a JSON array of summaries. Every
 * static converter in both mapper classes returns null for null input.
 */
package com.pelranex.model.overture;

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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class RecipeSummaryOvertureMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RecipeSummaryOverture> {
    @Override
    public RecipeSummaryOverture mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(RecipeSummaryOverture element) {
        // Expects a non-null element, because fromObject returns null for null and toString is
        // then called on its result.
        return fromObject(element).toString();
    }

    public static RecipeSummaryOverture toObject(@Nullable final SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        // Fields are filled one by one through the setters, and applyDefaults runs last, as in
        // Builder.build.
        RecipeSummaryOvertureImpl object = new RecipeSummaryOvertureImpl();

        object.setImageUrl(node.getNullableString("imageUrl"));

        object.setDisplayName(node.getNullableString("displayName"));

        object.setId(node.getNullableString("id"));

        object.setPrepTime(node.getNullableString("prepTime"));

        object.setCookTime(node.getNullableString("cookTime"));

        object.setTotalTime(node.getNullableString("totalTime"));

        object.setPortions(node.getNullableString("portions"));

        object.setRecipeUrl(node.getNullableString("recipeUrl"));

        // The array goes through SpecialFeaturesMapper.toList, so a null array leaves
        // specialFeatures null and a present one becomes an unmodifiable list, which
        // Builder.addSpecialFeaturesElement copies before appending.
        object.setSpecialFeatures(SpecialFeaturesMapper.toList(node.getJsonArray("specialFeatures")));

        object.applyDefaults();

        return object;
    }

    /**
     * Maps index by index and keeps the order; a null node at an index becomes a null entry
     * through toObject. The returned list is unmodifiable, so callers must copy it before adding
     * or removing entries.
     */
    public static List<RecipeSummaryOverture> toList(@Nullable final SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<RecipeSummaryOverture> results = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            results.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(results);
    }

    /**
     * Writes onto a new mutable node from the configured JSON factory.
     */
    public static SCRATCHJsonNode fromObject(@Nullable RecipeSummaryOverture object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Fills the given node in place and returns that same node, or null when object is null;
     * Validate.notNull runs on the node before the object null test, so the node is checked even
     * when nothing is written.
     */
    public static SCRATCHJsonNode fromObject(@Nullable RecipeSummaryOverture object, @Nonnull SCRATCHMutableJsonNode node) {
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        node.setString("imageUrl", object.imageUrl());

        node.setString("displayName", object.displayName());

        node.setString("id", object.id());

        node.setString("prepTime", object.prepTime());

        node.setString("cookTime", object.cookTime());

        node.setString("totalTime", object.totalTime());

        node.setString("portions", object.portions());

        node.setString("recipeUrl", object.recipeUrl());

        // SpecialFeaturesMapper.fromList returns null for a null list and otherwise builds a new
        // array with one node per entry.
        node.setJsonArray("specialFeatures", SpecialFeaturesMapper.fromList(object.specialFeatures()));

        return node;
    }

    /**
     * Each summary gets its own new node through the one-argument fromObject, in list order.
     */
    public static SCRATCHJsonArray fromList(@Nullable List<RecipeSummaryOverture> nodes) {
        if (nodes == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (RecipeSummaryOverture node : nodes) {
            jsonArray.addNode(fromObject(node));
        }
        return jsonArray;
    }

    /**
     * Same conversions for the nested entries; these methods read and write only the imageUrl and
     * displayName keys.
     */
    static public class SpecialFeaturesMapper {

        public static RecipeSummaryOverture.SpecialFeatures toObject(@Nullable final SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            }

            RecipeSummaryOvertureImpl.SpecialFeaturesImpl object = new RecipeSummaryOvertureImpl.SpecialFeaturesImpl();

            object.setImageUrl(node.getNullableString("imageUrl"));

            object.setDisplayName(node.getNullableString("displayName"));

            object.applyDefaults();

            return object;
        }

        public static List<RecipeSummaryOverture.SpecialFeatures> toList(@Nullable final SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<RecipeSummaryOverture.SpecialFeatures> results = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                results.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(results);
        }

        public static SCRATCHJsonNode fromObject(@Nullable RecipeSummaryOverture.SpecialFeatures object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(@Nullable RecipeSummaryOverture.SpecialFeatures object, @Nonnull SCRATCHMutableJsonNode node) {
            Validate.notNull(node);
            if (object == null) {
                return null;
            }

            node.setString("imageUrl", object.imageUrl());

            node.setString("displayName", object.displayName());

            return node;
        }

        public static SCRATCHJsonArray fromList(@Nullable List<RecipeSummaryOverture.SpecialFeatures> nodes) {
            if (nodes == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (RecipeSummaryOverture.SpecialFeatures node : nodes) {
                jsonArray.addNode(fromObject(node));
            }
            return jsonArray;
        }
    }


    /**
     * Handles a top-level JSON array of summaries: the root's array goes through toList and a list
     * goes back through fromList, so a read gives an unmodifiable list.
     */
    static public class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RecipeSummaryOverture>> {
        @Override
        public List<RecipeSummaryOverture> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return RecipeSummaryOvertureMapper.toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<RecipeSummaryOverture> element) {
            return RecipeSummaryOvertureMapper.fromList(element).toString();
        }
    }
}
