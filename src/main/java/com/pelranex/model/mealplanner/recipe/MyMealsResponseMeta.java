/*
 * Describes the single meals property for SCRATCHBaseModelMeta and passes a MyMealsResponseImpl
 * and its two flags to the base constructor.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Meta for MyMealsResponse
 */
public class MyMealsResponseMeta extends SCRATCHBaseModelMeta<MyMealsResponseImpl> {
   /**
    * Uses the raw List.class because generic types have no class literal; the string setMeals must
    * keep matching the setter's exact name.
    */
   public static final SCRATCHModelProperty<List<Meal>> meals = new SCRATCHModelProperty<List<Meal>>("meals", "meals", "setMeals", List.class);

   public static final List<? extends SCRATCHModelProperty> propertyFields =
         Collections.unmodifiableList(Arrays.asList(
            MyMealsResponseMeta.meals
         ));

   public MyMealsResponseMeta(MyMealsResponseImpl modelObject, boolean validateNonnull, boolean applyDefaults) {
      super(modelObject, validateNonnull, applyDefaults, MyMealsResponseMeta.propertyFields);
   }
}
