/*
 * Mutable implementation of Meal, built the same way as the request models. A Builder wraps one
 * MealImpl and its methods call the setters. build returns that instance after applyDefaults,
 * which leaves it unchanged. Copying goes through copyFrom, which copies the three scalar fields
 * and wraps the recipe in a new RecipeOvertureImpl instead of sharing the source's reference.
 * equals and hashCode cover id, recipeId, isCooked and recipe together.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.model.overture.RecipeOvertureImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class MealImpl implements Meal, SCRATCHMutableCopyable<Meal> {
    String id;
    String recipeId;
    Boolean isCooked;
    /**
     * The only non-scalar field; copyFrom rebuilds it, while setRecipe stores whatever reference
     * it is given.
     */
    RecipeOverture recipe;

    @Override
    public String id() {
        return id;
    }

    @Override
    public String recipeId() {
        return recipeId;
    }

    @Override
    public Boolean isCooked() {
        return isCooked;
    }

    @Override
    public RecipeOverture recipe() {
        return recipe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setIsCooked(Boolean isCooked) {
        this.isCooked = isCooked;
    }

    public void setRecipe(RecipeOverture recipe) {
        this.recipe = recipe;
    }

    @SuppressWarnings({"RedundantIfStatement", "SimplifiableIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Class equality, not instanceof, so a Meal from another implementation is never equal to
        // a MealImpl.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Meal that = (Meal) o;
        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (recipeId() != null ? !recipeId().equals(that.recipeId()) : that.recipeId() != null) return false;
        if (isCooked() != null ? !isCooked().equals(that.isCooked()) : that.isCooked() != null) return false;
        // Recipe comparison relies on RecipeOverture's own equals.
        if (recipe() != null ? !recipe().equals(that.recipe()) : that.recipe() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with id and recipeId null, isCooked FALSE and recipe null, the fold gives 0,
        // then 0, then 1237, then 31*1237 + 0 = 38347.
        int result = id() != null ? id().hashCode() : 0;
        result = 31 * result + (recipeId() != null ? recipeId().hashCode() : 0);
        result = 31 * result + (isCooked() != null ? isCooked().hashCode() : 0);
        result = 31 * result + (recipe() != null ? recipe().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Meal{" +
                "id=" + id +
                ", recipeId=" + recipeId +
                ", isCooked=" + isCooked +
                ", recipe=" + recipe +
                '}';
    }

    @Nonnull
    public Meal validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @SuppressWarnings({"IfMayBeConditional", "SimplifiableConditionalExpression"})
    @Nonnull
    @Override
    public MealImpl newCopy() {
        return new MealImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull Meal source) {
        id = source.id();
        recipeId = source.recipeId();
        isCooked = source.isCooked();
        // A new RecipeOvertureImpl is made from the source recipe, so replacing the copy's recipe
        // later never touches the source; a null recipe stays null.
        recipe = source.recipe() == null ? null : new RecipeOvertureImpl(source.recipe());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Meal source) {
        return new Builder(source);
    }

    public static class Builder {
        /**
         * Shared by every builder call and returned by build, so building twice gives the same
         * object.
         */
        private final MealImpl instance;

        public Builder() {
            this.instance = new MealImpl();
        }

        public Builder(@Nonnull Meal source) {
            this.instance = new MealImpl(source);
        }

        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        public Builder recipeId(String recipeId) {
            instance.setRecipeId(recipeId);
            return this;
        }

        public Builder isCooked(Boolean isCooked) {
            instance.setIsCooked(isCooked);
            return this;
        }

        /**
         * Stores the given RecipeOverture directly; only paths through copyFrom make a new one.
         */
        public Builder recipe(RecipeOverture recipe) {
            instance.setRecipe(recipe);
            return this;
        }

        @Nonnull
        public MealImpl build() {
            return instance.applyDefaults();
        }
    }

    public MealImpl() {
    }

    /**
     * source must be non-null, since copyFrom dereferences it straight away.
     */
    public MealImpl(Meal source) {
        this();
        copyFrom(source);
    }

    public MealImpl applyDefaults() {
        return this;
    }

}
