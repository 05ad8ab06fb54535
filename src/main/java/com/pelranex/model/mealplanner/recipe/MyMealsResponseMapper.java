/*
 * Converts MyMealsResponse to and from JSON, handling array roots through ListMapper. The meals
 * list is stored under the JSON key Recipes rather than meals, and each element goes through
 * MealMapper's static toList and fromList. Reading builds a MyMealsResponseImpl, sets the meals
 * and applies defaults, while writing sets the array back under the same key.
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

/**
 * Mapper for MyMealsResponse
 */
public class MyMealsResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<MyMealsResponse> {
   @Override
   public MyMealsResponse mapObject(SCRATCHJsonRootNode node) {
      // The root must be an object; array roots go through ListMapper.
      return toObject(node.getObject());
   }
   @Override
   public String objectToString(MyMealsResponse object) {
      return fromObject(object).toString();
   }

   public static MyMealsResponse toObject(SCRATCHJsonNode jsonNode) {
      // A null node gives null.
      if (jsonNode == null) {
         return null;
      }

      MyMealsResponseImpl object = new MyMealsResponseImpl();
      // The key Recipes must match the one in fromObject, or a round trip loses the meals.
      object.setMeals(MealMapper.toList(jsonNode.getJsonArray("Recipes")));
      // Replaces the meals list with the default only when it is null.
      object.applyDefaults();
      return object;
   }

   /**
    * Maps nodes in order into an unmodifiable list.
    */
   public static List<MyMealsResponse> toList(SCRATCHJsonArray jsonArray) {
      if (jsonArray == null) {
         return null;
      }

      List<MyMealsResponse> listObject = new ArrayList<MyMealsResponse>();
      for (int i = 0; i < jsonArray.size(); i++) {
         listObject.add(toObject(jsonArray.getNode(i)));
      }
      return Collections.unmodifiableList(listObject);
   }

   public static SCRATCHJsonNode fromObject(MyMealsResponse object) {
      return MyMealsResponseMapper.fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
   }

   public static SCRATCHJsonNode fromObject(MyMealsResponse object, SCRATCHMutableJsonNode jsonNode) {
      // This check comes first, so a null target node fails even when object is null.
      Validate.notNull(jsonNode);

      if (object == null) {
         return null;
      }

      // Fills the caller's node in place and returns it.
      jsonNode.setJsonArray("Recipes", MealMapper.fromList(object.meals()));

      return jsonNode;
   }

   public static SCRATCHJsonArray fromList(List<MyMealsResponse> listObject) {
      if (listObject == null) {
         return null;
      }

      SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
      for (MyMealsResponse object : listObject) {
         jsonArray.addNode(fromObject(object));
      }
      return jsonArray;
   }

   /**
    * Array-root counterpart that delegates to toList and fromList.
    */
   public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<MyMealsResponse>> {
      @Override
      public List<MyMealsResponse> mapObject(SCRATCHJsonRootNode node) {
         return MyMealsResponseMapper.toList(node.getArray());
      }

      @Override
      public String objectToString(List<MyMealsResponse> object) {
         return MyMealsResponseMapper.fromList(object).toString();
      }
   }
}
