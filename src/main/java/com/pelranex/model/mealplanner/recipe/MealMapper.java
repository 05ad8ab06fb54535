/*
 * Converts between Meal objects and JSON nodes in both directions, and handles lists of them
 * through the nested ListMapper. Reading builds a MealImpl field by field from wire keys that
 * differ from the property names (RowKey for id, RecipeDetails for recipe). It hands the nested
 * recipe to RecipeOvertureMapper and then applies defaults. Writing uses the same keys in reverse.
 * The instance methods adapt the static helpers to the HTTP mapper base class, and
 * MyMealsResponseMapper calls the static helpers directly.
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
 * Mapper for Meal
 */
public class MealMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Meal> {
   @Override
   public Meal mapObject(SCRATCHJsonRootNode node) {
      // Expects the root to be a JSON object; an array root goes through ListMapper instead.
      return toObject(node.getObject());
   }
   @Override
   public String objectToString(Meal object) {
      return fromObject(object).toString();
   }

   /**
    * A null node gives null rather than an empty Meal.
    */
   public static Meal toObject(SCRATCHJsonNode jsonNode) {
      if (jsonNode == null) {
         return null;
      }

      MealImpl object = new MealImpl();
      // The id is read from RowKey, not id; fromObject writes the same key, and the two must stay
      // in step or a round trip drops the id.
      object.setId(jsonNode.getNullableString("RowKey"));
      object.setRecipeId(jsonNode.getNullableString("RecipeId"));
      object.setIsCooked(jsonNode.getNullableBoolean("IsCooked"));
      object.setRecipe(RecipeOvertureMapper.toObject(jsonNode.getJsonNode("RecipeDetails")));
      // Runs after every field is set, so defaults see the values already read from the JSON.
      object.applyDefaults();
      return object;
   }

   /**
    * Maps each node in index order into a list that is unmodifiable, so code that appends meals
    * must copy it first, as MyMealsResponseImpl.Builder.addMealsElement does.
    */
   public static List<Meal> toList(SCRATCHJsonArray jsonArray) {
      if (jsonArray == null) {
         return null;
      }

      List<Meal> listObject = new ArrayList<Meal>();
      for (int i = 0; i < jsonArray.size(); i++) {
         listObject.add(toObject(jsonArray.getNode(i)));
      }
      return Collections.unmodifiableList(listObject);
   }

   public static SCRATCHJsonNode fromObject(Meal object) {
      // Writes into a fresh mutable node from the configured JSON factory.
      return MealMapper.fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
   }

   /**
    * Fills the given node in place and returns that same node, so a caller can pass a node that
    * already holds other fields.
    */
   public static SCRATCHJsonNode fromObject(Meal object, SCRATCHMutableJsonNode jsonNode) {
      // This check comes before the null-object test, so a null target node fails even when object
      // is null.
      Validate.notNull(jsonNode);

      if (object == null) {
         return null;
      }

      jsonNode.setString("RowKey", object.id());
      jsonNode.setString("RecipeId", object.recipeId());
      jsonNode.setBoolean("IsCooked", object.isCooked());
      jsonNode.setJsonNode("RecipeDetails", RecipeOvertureMapper.fromObject(object.recipe()));

      return jsonNode;
   }

   public static SCRATCHJsonArray fromList(List<Meal> listObject) {
      if (listObject == null) {
         return null;
      }

      // Each element becomes one node, and list order is kept.
      SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
      for (Meal object : listObject) {
         jsonArray.addNode(fromObject(object));
      }
      return jsonArray;
   }

   /**
    * Covers a JSON array root by delegating to toList and fromList.
    */
   public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Meal>> {
      @Override
      public List<Meal> mapObject(SCRATCHJsonRootNode node) {
         return MealMapper.toList(node.getArray());
      }

      @Override
      public String objectToString(List<Meal> object) {
         return MealMapper.fromList(object).toString();
      }
   }
}
