/*
 * Converts AddRecipeToWeekRequest to and from the framework's JSON nodes. toObject reads the
 * scalar fields through the nullable getters and hands the recipes array to RecipeMapper.toList.
 * fromObject writes the fields onto a new or caller-supplied mutable node, and
 * RecipeMapper.fromList builds the array. The instance methods mapObject and objectToString adapt
 * these static helpers to the bidirectional mapper base class, and ListMapper does the same for a
 * top-level JSON array of requests. The static helpers return null for null input.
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

public class AddRecipeToWeekRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<AddRecipeToWeekRequest> {

    @Override
    public AddRecipeToWeekRequest mapObject(SCRATCHJsonRootNode jsonRootNode) {
        // Expects the root to be a JSON object; the array form goes through ListMapper.
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(AddRecipeToWeekRequest object) {
        return fromObject(object).toString();
    }

    public static com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequestImpl model = new com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequestImpl();
        // Key names are the accessor names, the same ones fromObject writes.
        model.setScopeId(jsonNode.getNullableString("scopeId"));
        model.setCustomerId(jsonNode.getNullableString("customerId"));
        model.setMealPlanDate(jsonNode.getNullableString("mealPlanDate"));
        // When the array is present, the resulting recipes list is unmodifiable; change it through
        // the builder's addRecipesElement or setRecipes rather than adding to it.
        model.setRecipes(RecipeMapper.toList(jsonNode.getJsonArray("recipes")));
        return model.applyDefaults();
    }

    public static SCRATCHJsonNode fromObject(com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest object,
                                             SCRATCHMutableJsonNode jsonNode) {
        // The node is validated before object is tested, so the null-node check applies even when
        // object is null.
        Validate.notNull(jsonNode);
        if (object == null) {
            return null;
        }
        // Unlike RecipeMapper, which skips null fields, this writes all four keys unconditionally.
        jsonNode.setString("scopeId", object.scopeId());
        jsonNode.setString("customerId", object.customerId());
        jsonNode.setString("mealPlanDate", object.mealPlanDate());
        jsonNode.setJsonArray("recipes", RecipeMapper.fromList(object.recipes()));
        return jsonNode;
    }

    public static List<com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest> array = new ArrayList<com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest>();
        // The index-based loop keeps array order; if getNode yields null, toObject adds a null
        // entry.
        for (int index = 0; index < jsonArray.size(); ++index) {
            array.add(toObject(jsonArray.getNode(index)));
        }
        // Wrapped unmodifiable, so callers cannot add to or remove from the parsed list.
        return Collections.unmodifiableList(array);
    }

    public static SCRATCHJsonArray fromList(List<com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest> objectList) {
        if (objectList == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest obj : objectList) {
            // Each element gets its own new node from the factory; a null element makes fromObject
            // return null, which is what gets passed to addNode.
            jsonArray.addNode(fromObject(obj));
        }
        return jsonArray;
    }

    /**
     * Same conversion for nested recipe entries, used here for the outer request's recipes field.
     */
    public static class RecipeMapper {

        public static com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest.Recipe toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }
            com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequestImpl.RecipeImpl model = new com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequestImpl.RecipeImpl();
            model.setRecipeId(jsonNode.getNullableString("recipeId"));
            // isCooked goes through getNullableBoolean, matching the model's three-state Boolean.
            model.setIsCooked(jsonNode.getNullableBoolean("isCooked"));
            return model.applyDefaults();
        }

        public static SCRATCHJsonNode fromObject(com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest.Recipe object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest.Recipe object,
                                                 SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (object == null) {
                return null;
            }
            // Null fields are skipped, so their keys are simply not set on the node.
            if (object.recipeId() != null) {
                jsonNode.setString("recipeId", object.recipeId());
            }
            if (object.isCooked() != null) {
                jsonNode.setBoolean("isCooked", object.isCooked());
            }
            return jsonNode;
        }

        public static List<com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest.Recipe> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            List<com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest.Recipe> array = new ArrayList<com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest.Recipe>();
            for (int index = 0; index < jsonArray.size(); ++index) {
                array.add(toObject(jsonArray.getNode(index)));
            }
            return Collections.unmodifiableList(array);
        }

        public static SCRATCHJsonArray fromList(List<com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest.Recipe> objectList) {
            if (objectList == null) {
                return null;
            }
            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest.Recipe obj : objectList) {
                jsonArray.addNode(fromObject(obj));
            }
            return jsonArray;
        }

    }

    /**
     * Handles a root that is a JSON array of requests, delegating per-element work to the outer
     * static helpers.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<AddRecipeToWeekRequest>> {

        @Override
        public List<AddRecipeToWeekRequest> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return AddRecipeToWeekRequestMapper.toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<AddRecipeToWeekRequest> object) {
            return com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequestMapper.fromList(object).toString();
        }

    }

}
