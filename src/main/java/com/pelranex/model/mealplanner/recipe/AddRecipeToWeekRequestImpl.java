/*
 * Mutable value object behind AddRecipeToWeekRequest, with a nested RecipeImpl built the same way.
 * A Builder wraps one instance and each builder method calls the matching setter. build hands back
 * that same instance after applyDefaults, which here changes nothing. The copy constructor,
 * newCopy and Builder(source) all run copyFrom, which copies the three strings and rebuilds the
 * recipe list with fresh RecipeImpl elements, so a copy shares no Recipe objects with its source.
 * equals and hashCode use the same four accessors, keeping equal objects at equal hashes.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class AddRecipeToWeekRequestImpl implements AddRecipeToWeekRequest, SCRATCHMutableCopyable<AddRecipeToWeekRequest> {
    /**
     * Fields are package-private and any of them may be null; no setter checks its argument.
     */
    String scopeId;
    String customerId;
    String mealPlanDate;
    List<Recipe> recipes;

    @Override
    public String scopeId() {
        return scopeId;
    }

    @Override
    public String customerId() {
        return customerId;
    }

    @Override
    public String mealPlanDate() {
        return mealPlanDate;
    }

    @Override
    public List<Recipe> recipes() {
        return recipes;
    }

    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMealPlanDate(String mealPlanDate) {
        this.mealPlanDate = mealPlanDate;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show through
     * recipes(); only copyFrom makes a copy.
     */
    public void setRecipes(List<Recipe> recipes) {
        this.recipes = recipes;
    }

    @SuppressWarnings({"RedundantIfStatement", "SimplifiableIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means only another AddRecipeToWeekRequestImpl can be equal, not
        // some other class implementing the interface.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AddRecipeToWeekRequest that = (AddRecipeToWeekRequest) o;
        if (scopeId() != null ? !scopeId().equals(that.scopeId()) : that.scopeId() != null) return false;
        if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null) return false;
        if (mealPlanDate() != null ? !mealPlanDate().equals(that.mealPlanDate()) : that.mealPlanDate() != null)
            return false;
        // List equality goes element by element in order, so the same recipes in a different order
        // make two requests unequal.
        if (recipes() != null ? !recipes().equals(that.recipes()) : that.recipes() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the same fields equals compares; a null field contributes 0,
        // so a request with every field null hashes to 0.
        int result = scopeId() != null ? scopeId().hashCode() : 0;
        result = 31 * result + (customerId() != null ? customerId().hashCode() : 0);
        result = 31 * result + (mealPlanDate() != null ? mealPlanDate().hashCode() : 0);
        result = 31 * result + (recipes() != null ? recipes().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddRecipeToWeekRequest{" +
                "scopeId=" + scopeId +
                ", customerId=" + customerId +
                ", mealPlanDate=" + mealPlanDate +
                ", recipes=" + recipes +
                '}';
    }

    @Nonnull
    public AddRecipeToWeekRequest validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @SuppressWarnings({"IfMayBeConditional", "SimplifiableConditionalExpression"})
    @Nonnull
    @Override
    public AddRecipeToWeekRequestImpl newCopy() {
        return new AddRecipeToWeekRequestImpl(this);
    }

    /**
     * Null stays null and null elements stay null; every other element, whatever its class,
     * becomes a new RecipeImpl, so the result is a fresh modifiable ArrayList even when the source
     * list was unmodifiable.
     */
    private List<Recipe> deepCopyRecipes(List<Recipe> sourceRecipes) {
        if (sourceRecipes == null) {
            return null;
        }
        List<Recipe> newRecipeses = new ArrayList<Recipe>();
        for (Recipe source : sourceRecipes) {
            newRecipeses.add(source == null ? null : new RecipeImpl(source));
        }
        return newRecipeses;
    }

    @Override
    public void copyFrom(@Nonnull AddRecipeToWeekRequest source) {
        // Strings are immutable, so sharing them is enough; only the list needs rebuilding.
        scopeId = source.scopeId();
        customerId = source.customerId();
        mealPlanDate = source.mealPlanDate();
        recipes = deepCopyRecipes(source.recipes());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull AddRecipeToWeekRequest source) {
        return new Builder(source);
    }

    public static class Builder {
        /**
         * The one object every builder call mutates; build returns it, so calling build twice
         * yields the same object, and setters called after build change an already-built request.
         */
        private final AddRecipeToWeekRequestImpl instance;

        public Builder() {
            instance = new AddRecipeToWeekRequestImpl();
        }

        public Builder(@Nonnull AddRecipeToWeekRequest source) {
            instance = new AddRecipeToWeekRequestImpl(source);
        }

        public Builder scopeId(String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }

        public Builder customerId(String customerId) {
            instance.setCustomerId(customerId);
            return this;
        }

        public Builder mealPlanDate(String mealPlanDate) {
            instance.setMealPlanDate(mealPlanDate);
            return this;
        }

        public Builder recipes(List<Recipe> recipes) {
            instance.setRecipes(recipes);
            return this;
        }

        /**
         * Copies the current list into a new ArrayList before appending, so this works even when
         * recipes came from the mapper as an unmodifiable list and never alters a list passed to
         * recipes(). Example: with two recipes set, the call leaves a new three-element list.
         */
        public Builder addRecipesElement(@Nonnull Recipe element) {
            List<Recipe> list = new ArrayList<Recipe>();
            if (instance.recipes() != null) {
                list.addAll(instance.recipes());
            }
            list.add(element);
            instance.setRecipes(list);
            return this;
        }

        @Nonnull
        public AddRecipeToWeekRequestImpl build() {
            return instance.applyDefaults();
        }
    }

    public AddRecipeToWeekRequestImpl() {
    }

    /**
     * source must be non-null, since copyFrom reads its accessors at once.
     */
    public AddRecipeToWeekRequestImpl(AddRecipeToWeekRequest source) {
        this();
        copyFrom(source);
    }

    public AddRecipeToWeekRequestImpl applyDefaults() {
        return this;
    }

    /**
     * Mutable recipe entry; isCooked is a Boolean, so null, true and false are three distinct
     * states for equals and hashCode.
     */
    public static class RecipeImpl implements Recipe, SCRATCHMutableCopyable<Recipe> {
        String recipeId;
        Boolean isCooked;

        @Override
        public String recipeId() {
            return recipeId;
        }

        @Override
        public Boolean isCooked() {
            return isCooked;
        }

        public void setRecipeId(String recipeId) {
            this.recipeId = recipeId;
        }

        public void setIsCooked(Boolean isCooked) {
            this.isCooked = isCooked;
        }

        @SuppressWarnings({"RedundantIfStatement", "SimplifiableIfStatement"})
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Recipe that = (Recipe) o;
            if (recipeId() != null ? !recipeId().equals(that.recipeId()) : that.recipeId() != null) return false;
            if (isCooked() != null ? !isCooked().equals(that.isCooked()) : that.isCooked() != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Example: with recipeId null and isCooked TRUE the result is 31*0 + 1231 = 1231,
            // because Boolean.TRUE hashes to 1231 and FALSE to 1237.
            int result = recipeId() != null ? recipeId().hashCode() : 0;
            result = 31 * result + (isCooked() != null ? isCooked().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Recipe{" +
                    "recipeId=" + recipeId +
                    ", isCooked=" + isCooked +
                    '}';
        }

        @Nonnull
        public Recipe validateNonnull() {
            List<String> nullFields = new ArrayList<String>();
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @SuppressWarnings({"IfMayBeConditional", "SimplifiableConditionalExpression"})
        @Nonnull
        @Override
        public RecipeImpl newCopy() {
            return new RecipeImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull Recipe source) {
            // Both fields hold immutable values, so a plain field copy gives an independent
            // RecipeImpl.
            recipeId = source.recipeId();
            isCooked = source.isCooked();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Recipe source) {
            return new Builder(source);
        }

        public static class Builder {
            /**
             * Same single-instance pattern as the outer Builder: build returns this object, not a
             * copy.
             */
            private final RecipeImpl instance;

            public Builder() {
                instance = new RecipeImpl();
            }

            public Builder(@Nonnull Recipe source) {
                instance = new RecipeImpl(source);
            }

            public Builder recipeId(String recipeId) {
                instance.setRecipeId(recipeId);
                return this;
            }

            public Builder isCooked(Boolean isCooked) {
                instance.setIsCooked(isCooked);
                return this;
            }

            @Nonnull
            public RecipeImpl build() {
                return instance.applyDefaults();
            }
        }

        public RecipeImpl() {
        }

        public RecipeImpl(Recipe source) {
            this();
            copyFrom(source);
        }

        public RecipeImpl applyDefaults() {
            return this;
        }

    }

}
