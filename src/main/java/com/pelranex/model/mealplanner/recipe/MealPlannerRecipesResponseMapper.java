/*
 * Converts MealPlannerRecipesResponse to and from JSON, handling single objects here and array
 * roots through ListMapper. The response's only field lives under the JSON key recipes, and
 * RecipeOvertureMapper.DetailMapper maps each element. Reading creates a
 * MealPlannerRecipesResponseImpl, sets the list and applies defaults, while writing puts the list
 * back under the same key.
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
import com.pelranex.model.overture.RecipeOvertureMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mapper for MealPlannerRecipesResponse
 */
public class MealPlannerRecipesResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<MealPlannerRecipesResponse> {
   @Override
   public MealPlannerRecipesResponse mapObject(SCRATCHJsonRootNode node) {
      // Expects an object at the root.
      return toObject(node.getObject());
   }
   @Override
   public String objectToString(MealPlannerRecipesResponse object) {
      return fromObject(object).toString();
   }

   /**
    * A null node gives null, not an empty response.
    */
   public static MealPlannerRecipesResponse toObject(SCRATCHJsonNode jsonNode) {
      if (jsonNode == null) {
         return null;
      }

      MealPlannerRecipesResponseImpl object = new MealPlannerRecipesResponseImpl();
      // This key is the lowercase recipes, unlike the capitalised keys MealMapper and
      // MyMealsResponseMapper use, and it must match the key in fromObject.
      object.setRecipes(RecipeOvertureMapper.DetailMapper.toList(jsonNode.getJsonArray("recipes")));
      // Runs after the list is set, so it substitutes the default only when the list set here is
      // null.
      object.applyDefaults();
      return object;
   }

   /**
    * Maps nodes in index order into an unmodifiable list; a null node becomes a null entry through
    * toObject.
    */
   public static List<MealPlannerRecipesResponse> toList(SCRATCHJsonArray jsonArray) {
      if (jsonArray == null) {
         return null;
      }

      List<MealPlannerRecipesResponse> listObject = new ArrayList<MealPlannerRecipesResponse>();
      for (int i = 0; i < jsonArray.size(); i++) {
         listObject.add(toObject(jsonArray.getNode(i)));
      }
      return Collections.unmodifiableList(listObject);
   }

   public static SCRATCHJsonNode fromObject(MealPlannerRecipesResponse object) {
      // Writes into a new mutable node from the configured factory.
      return MealPlannerRecipesResponseMapper.fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
   }

   public static SCRATCHJsonNode fromObject(MealPlannerRecipesResponse object, SCRATCHMutableJsonNode jsonNode) {
      // Checked before the null-object test, so a null target node fails even when object is null.
      Validate.notNull(jsonNode);

      if (object == null) {
         return null;
      }

      // Writes into the caller's node and returns that same node.
      jsonNode.setJsonArray("recipes", RecipeOvertureMapper.DetailMapper.fromList(object.recipes()));

      return jsonNode;
   }

   public static SCRATCHJsonArray fromList(List<MealPlannerRecipesResponse> listObject) {
      if (listObject == null) {
         return null;
      }

      // One node per element, in list order.
      SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
      for (MealPlannerRecipesResponse object : listObject) {
         jsonArray.addNode(fromObject(object));
      }
      return jsonArray;
   }

   /**
    * Covers a JSON array root by delegating to toList and fromList.
    */
   public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<MealPlannerRecipesResponse>> {
      @Override
      public List<MealPlannerRecipesResponse> mapObject(SCRATCHJsonRootNode node) {
         return MealPlannerRecipesResponseMapper.toList(node.getArray());
      }

      @Override
      public String objectToString(List<MealPlannerRecipesResponse> object) {
         return MealPlannerRecipesResponseMapper.fromList(object).toString();
      }
   }
}
