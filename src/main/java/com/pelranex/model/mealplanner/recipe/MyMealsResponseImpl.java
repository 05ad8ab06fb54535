/*
 * Mutable holder for a list of Meal, filled through setMeals, through the Builder, or by copying
 * another MyMealsResponse. Copying goes through copyFrom, which puts each meal into a new
 * MealImpl. applyDefaults swaps a null list for the SCRATCHDefaultProviderEmptyList value, and
 * both build() and MyMealsResponseMapper.toObject call it. equals and hashCode use only the meals
 * list.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Implementation of MyMealsResponse.
 */
@SuppressWarnings({"WeakerAccess", "unused", "ReturnInsideFinallyBlock", "ThrowFromFinallyBlock", "ConstantConditions", "RedundantIfStatement"})
public class MyMealsResponseImpl implements MyMealsResponse
      , SCRATCHMutableCopyable<MyMealsResponse> {
   // May be null before applyDefaults runs, and is unmodifiable when it comes from
   // MealMapper.toList.
   List<Meal> meals;

   // A null source fails inside copyFrom.
   public MyMealsResponseImpl(MyMealsResponse myMealsResponse) {
      this();
      copyFrom(myMealsResponse);
   }

   public MyMealsResponseImpl() {
   }

   @Override
   public List<Meal> meals() {
      return this.meals;
   }

   public void setMeals(List<Meal> meals) {
      this.meals = meals;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      // Requires an exact class match, so a subclass with the same meals is not equal.
      if (o == null || getClass() != o.getClass()) return false;

      MyMealsResponse that = (MyMealsResponse) o;
      if (this.meals() != null ? !this.meals().equals(that.meals()) : that.meals() != null) return false;

      return true;
   }

   @Override
   public int hashCode() {
      // Hashes the same list that equals compares, using 0 when it is null.
      int result = (this.meals() != null ? this.meals().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();

      sb.append("MyMealsResponse{");
      sb.append("meals=").append(this.meals);
      sb.append("}");

      return sb.toString();
   }

   @Nonnull
   public MyMealsResponse validateNonnull() {
      List<String> nullFields = new ArrayList<String>();
      if (!nullFields.isEmpty()) {
         throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
      }
      return this;
   }

   public MyMealsResponseImpl applyDefaults() {
      // A list that is already set, empty or not, is kept; only null is replaced.
      if (this.meals() == null) {
         Map<String,Object> providerArgs = SCRATCHMapBuilder.builder().build();
         this.setMeals(new SCRATCHDefaultProviderEmptyList().provide(List.class, providerArgs));
      }
      return MyMealsResponseImpl.this;
   }

   @Nonnull
   @Override
   public MyMealsResponseImpl newCopy() {
      return new MyMealsResponseImpl(this);
   }

   // Builds a new ArrayList of MealImpl copies, while a null list and null elements stay null.
   private List<Meal> deepCopyMeals(List<Meal> parameter) {
      if (parameter == null) {
         return null;
      }
      List<Meal> copy = new ArrayList<Meal>();
      for (Meal element : parameter) {
         copy.add(element == null ? null: new MealImpl(element));
      }
      return copy;
   }

   @Override
   public void copyFrom(@Nonnull MyMealsResponse source) {
      // Defaults are not applied here, so a null source list stays null.
      this.meals = deepCopyMeals(source.meals());
   }

   @Nonnull
   public static MyMealsResponseImpl.Builder builder() {
      return new MyMealsResponseImpl.Builder();
   }

   @Nonnull
   public static MyMealsResponseImpl.Builder builder(@Nonnull MyMealsResponse source) {
      return new MyMealsResponseImpl.Builder(source);
   }

   public static class Builder {
      /**
       * build() returns this same object, so builder calls made after build() still change it.
       */
      private final MyMealsResponseImpl instance;

      public Builder() {
         this.instance = new MyMealsResponseImpl();
      }

      public Builder(@Nonnull MyMealsResponse copyFrom) {
         this.instance = new MyMealsResponseImpl(copyFrom);
      }

      /**
       * Set meals
       */
      public MyMealsResponseImpl.Builder meals(List<Meal> meals) {
         this.instance.setMeals(meals);
         return this;
      }

      /**
       * Add element for meals
       *
       * @param element element to add
       */
      public MyMealsResponseImpl.Builder addMealsElement(@Nonnull Meal element) {
         // Copies the list before appending because the current one may be unmodifiable, as
         // MealMapper.toList returns. Each call copies the whole list.
         List<Meal> collection = new ArrayList<Meal>();
         if (this.instance.meals() != null) {
            collection.addAll(this.instance.meals());
         }
         collection.add(element);
         this.instance.setMeals(collection);
         return this;
      }

      @Nonnull
      public MyMealsResponseImpl build() {
         // Defaults a null meals list before returning.
         return this.instance.applyDefaults();
      }
   }
}
