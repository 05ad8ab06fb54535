/*
 * Mutable holder for a list of RecipeOverture.Detail, filled through setRecipes, through the
 * Builder, or by copying another MealPlannerRecipesResponse. The copy constructor, newCopy and
 * Builder(source) all route through copyFrom, which puts each detail into a new DetailImpl.
 * applyDefaults swaps a null list for the value from SCRATCHDefaultProviderEmptyList, and both
 * build() and MealPlannerRecipesResponseMapper.toObject call it last. equals and hashCode depend
 * only on the list.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.model.overture.RecipeOvertureImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Implementation of MealPlannerRecipesResponse.
 */
@SuppressWarnings({"WeakerAccess", "unused", "ReturnInsideFinallyBlock", "ThrowFromFinallyBlock", "ConstantConditions", "RedundantIfStatement"})
public class MealPlannerRecipesResponseImpl implements MealPlannerRecipesResponse
      , SCRATCHMutableCopyable<MealPlannerRecipesResponse> {
   // Package-private field. It may be null until applyDefaults runs, and it is unmodifiable when
   // set from a mapper's toList.
   List<RecipeOverture.Detail> recipes;

   // this() runs before copyFrom replaces the list; a null source fails inside copyFrom when it
   // calls source.recipes().
   public MealPlannerRecipesResponseImpl(MealPlannerRecipesResponse mealPlannerRecipesResponse) {
      this();
      copyFrom(mealPlannerRecipesResponse);
   }

   public MealPlannerRecipesResponseImpl() {
   }

   @Override
   public List<RecipeOverture.Detail> recipes() {
      return this.recipes;
   }

   public void setRecipes(List<RecipeOverture.Detail> recipes) {
      this.recipes = recipes;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      // Compares exact classes, so a subclass instance never equals this one even when the recipes
      // match.
      if (o == null || getClass() != o.getClass()) return false;

      MealPlannerRecipesResponse that = (MealPlannerRecipesResponse) o;
      // Two null lists count as equal; otherwise List.equals compares the elements in order.
      if (this.recipes() != null ? !this.recipes().equals(that.recipes()) : that.recipes() != null) return false;

      return true;
   }

   @Override
   public int hashCode() {
      // Hashes the same single field that equals compares, using 0 for null, so the two stay
      // consistent.
      int result = (this.recipes() != null ? this.recipes().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();

      sb.append("MealPlannerRecipesResponse{");
      sb.append("recipes=").append(this.recipes);
      sb.append("}");

      return sb.toString();
   }

   @Nonnull
   public MealPlannerRecipesResponse validateNonnull() {
      List<String> nullFields = new ArrayList<String>();
      if (!nullFields.isEmpty()) {
         throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
      }
      return this;
   }

   public MealPlannerRecipesResponseImpl applyDefaults() {
      // Only a null list is replaced. A list that is already set, even an empty one, is left as it
      // is, so further calls change nothing.
      if (this.recipes() == null) {
         Map<String,Object> providerArgs = SCRATCHMapBuilder.builder().build();
         this.setRecipes(new SCRATCHDefaultProviderEmptyList().provide(List.class, providerArgs));
      }
      // Returns this same instance, which is why build() hands out the builder's own object.
      return MealPlannerRecipesResponseImpl.this;
   }

   @Nonnull
   @Override
   public MealPlannerRecipesResponseImpl newCopy() {
      return new MealPlannerRecipesResponseImpl(this);
   }

   // A null list stays null and null elements stay null. Every other element is copied through the
   // DetailImpl copy constructor into a new ArrayList, so the result is modifiable even when the
   // source list was not.
   private List<RecipeOverture.Detail> deepCopyRecipes(List<RecipeOverture.Detail> parameter) {
      if (parameter == null) {
         return null;
      }
      List<RecipeOverture.Detail> copy = new ArrayList<RecipeOverture.Detail>();
      for (RecipeOverture.Detail element : parameter) {
         copy.add(element == null ? null: new RecipeOvertureImpl.DetailImpl(element));
      }
      return copy;
   }

   @Override
   public void copyFrom(@Nonnull MealPlannerRecipesResponse source) {
      // Replaces the list wholesale without applying defaults, so a source with a null list leaves
      // this one null.
      this.recipes = deepCopyRecipes(source.recipes());
   }

   @Nonnull
   public static MealPlannerRecipesResponseImpl.Builder builder() {
      return new MealPlannerRecipesResponseImpl.Builder();
   }

   @Nonnull
   public static MealPlannerRecipesResponseImpl.Builder builder(@Nonnull MealPlannerRecipesResponse source) {
      return new MealPlannerRecipesResponseImpl.Builder(source);
   }

   public static class Builder {
      /**
       * build() returns this object without copying it, so builder calls made after build() still
       * change the response already returned.
       */
      private final MealPlannerRecipesResponseImpl instance;

      public Builder() {
         this.instance = new MealPlannerRecipesResponseImpl();
      }

      public Builder(@Nonnull MealPlannerRecipesResponse copyFrom) {
         // Starts from a copy, so later builder calls never touch the source's list.
         this.instance = new MealPlannerRecipesResponseImpl(copyFrom);
      }

      /**
       * Set recipes
       */
      public MealPlannerRecipesResponseImpl.Builder recipes(List<RecipeOverture.Detail> recipes) {
         this.instance.setRecipes(recipes);
         return this;
      }

      /**
       * Add element for recipes
       *
       * @param element element to add
       */
      public MealPlannerRecipesResponseImpl.Builder addRecipesElement(@Nonnull RecipeOverture.Detail element) {
         // Copies into a new ArrayList before appending because the current list may be
         // unmodifiable, as mapper toList results are. Each call copies the whole list, so adding
         // n elements one by one costs about n²/2 element copies.
         List<RecipeOverture.Detail> collection = new ArrayList<RecipeOverture.Detail>();
         if (this.instance.recipes() != null) {
            collection.addAll(this.instance.recipes());
         }
         collection.add(element);
         this.instance.setRecipes(collection);
         return this;
      }

      @Nonnull
      public MealPlannerRecipesResponseImpl build() {
         // Fills a null list with the default before handing out the instance.
         return this.instance.applyDefaults();
      }
   }
}
