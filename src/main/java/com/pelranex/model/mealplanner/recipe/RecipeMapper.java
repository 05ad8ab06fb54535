/*
 * Converts recipe entries between JSON nodes and Recipe objects in both directions. The mapObject
 * and objectToString overrides feed into the static toObject and fromObject, and ListMapper does
 * the same for lists through toList and fromList. On input, JSON fields are read into a new
 * RecipeImpl. On output, only non-null fields are written, into a node from the configured JSON
 * factory.
 */
package com.pelranex.model.mealplanner.recipe;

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

public class RecipeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<AddRecipeToWeekRequest.Recipe> {
    @Override
    public AddRecipeToWeekRequest.Recipe mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(AddRecipeToWeekRequest.Recipe object) {
        return fromObject(object).toString();
    }

    /**
     * A null node gives null. Otherwise each field is read with a nullable getter, so fields of
     * the result may be null.
     */
    public static AddRecipeToWeekRequest.Recipe toObject(SCRATCHJsonNode jsonObjectNode) {
        if (jsonObjectNode == null) {
            return null;
        }

        RecipeImpl object = new RecipeImpl();
        object.setRecipeId(jsonObjectNode.getNullableString("recipeId"));
        object.setIsCooked(jsonObjectNode.getNullableBoolean("isCooked"));
        object.applyDefaults();
        return object;
    }

    /**
     * A null array gives null. Each element is mapped through toObject in index order, and the
     * result is wrapped as unmodifiable, so callers cannot add to or remove from it.
     */
    public static List<AddRecipeToWeekRequest.Recipe> toList(SCRATCHJsonArray jsonArrayNode) {
        if (jsonArrayNode == null) {
            return null;
        }

        List<AddRecipeToWeekRequest.Recipe> list = new ArrayList<>();
        for (int i = 0; i < jsonArrayNode.size(); i++) {
            list.add(RecipeMapper.toObject(jsonArrayNode.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Uses a fresh mutable node from the configured factory on each call.
     */
    public static SCRATCHJsonNode fromObject(AddRecipeToWeekRequest.Recipe object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(AddRecipeToWeekRequest.Recipe object, SCRATCHMutableJsonNode jsonObjectNode) {
        // This check runs before the null-object check, so a null target node fails even when
        // object is null.
        Validate.notNull(jsonObjectNode);
        if (object == null) {
            return null;
        }

        // Null fields are left out of the node, not written as JSON null. For example, recipeId
        // "r1" with isCooked null yields a node holding only recipeId.
        if (object.recipeId() != null) {
            jsonObjectNode.setString("recipeId", object.recipeId());
        }
        if (object.isCooked() != null) {
            jsonObjectNode.setBoolean("isCooked", object.isCooked());
        }
        return jsonObjectNode;
    }

    /**
     * A null list gives null. Each element gets its own new node via fromObject and is added in
     * list order.
     */
    public static SCRATCHJsonArray fromList(List<AddRecipeToWeekRequest.Recipe> objectList) {
        if (objectList == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArrayNode = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (AddRecipeToWeekRequest.Recipe object : objectList) {
            jsonArrayNode.addNode(RecipeMapper.fromObject(object));
        }
        return jsonArrayNode;
    }

    /**
     * List counterpart of the outer mapper, reading the root's array and writing through fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<AddRecipeToWeekRequest.Recipe>> {
        @Override
        public List<AddRecipeToWeekRequest.Recipe> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return RecipeMapper.toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<AddRecipeToWeekRequest.Recipe> objectList) {
            return RecipeMapper.fromList(objectList).toString();
        }
    }
}
