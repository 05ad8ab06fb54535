/*
 * Mutable value object for one recipe entry in an add-to-week request, holding a recipe id and a
 * cooked flag. Instances are built with the nested Builder, with new RecipeImpl and setters, or by
 * copying another Recipe through copyFrom. equals and hashCode compare both fields, so two
 * instances with the same values are interchangeable in sets and maps.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RecipeImpl implements AddRecipeToWeekRequest.Recipe, SCRATCHMutableCopyable<AddRecipeToWeekRequest.Recipe> {
    /**
     * The builder wraps one RecipeImpl and build returns that same object. Calling setters on the
     * builder after build therefore changes an object that was already handed out.
     */
    public static class Builder {
        private final RecipeImpl instance;

        public Builder() {
            this.instance = new RecipeImpl();
        }

        public Builder(@Nonnull AddRecipeToWeekRequest.Recipe copy) {
            this.instance = new RecipeImpl(copy);
        }

        public Builder recipeId(String recipeId) {
            this.instance.setRecipeId(recipeId);
            return this;
        }

        public Builder isCooked(Boolean isCooked) {
            this.instance.setIsCooked(isCooked);
            return this;
        }

        /**
         * applyDefaults changes nothing, so this returns the builder's instance as it was set.
         */
        @Nonnull
        public RecipeImpl build() {
            return this.instance.applyDefaults();
        }
    }

    /**
     * Both fields may be null: no setter, constructor or copy step rejects null.
     */
    String recipeId;
    Boolean isCooked;

    public RecipeImpl() {
    }

    /**
     * Leaves every field as it is and returns this, so callers can chain it and null fields stay
     * null.
     */
    public RecipeImpl applyDefaults() {
        return this;
    }

    @Override
    public String recipeId() {
        return this.recipeId;
    }

    @Override
    public Boolean isCooked() {
        return this.isCooked;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setIsCooked(Boolean isCooked) {
        this.isCooked = isCooked;
    }

    /**
     * Copies both fields from any Recipe implementation, so it can convert another type into a
     * RecipeImpl.
     */
    public RecipeImpl(AddRecipeToWeekRequest.Recipe original) {
        this();
        this.copyFrom(original);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means another Recipe implementation with the same values is never
        // equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        AddRecipeToWeekRequest.Recipe that = (AddRecipeToWeekRequest.Recipe) o;

        if (recipeId() != null ? !recipeId().equals(that.recipeId()) : that.recipeId() != null)
            return false;
        if (isCooked() != null ? !isCooked().equals(that.isCooked()) : that.isCooked() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0. For example, a null recipeId with isCooked TRUE gives 31 * 0 +
        // 1231 = 1231.
        int result = recipeId() != null ? recipeId().hashCode() : 0;
        result = 31 * result + (isCooked() != null ? isCooked().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Recipe{" +
                "recipeId=" + recipeId +
                ", isCooked=" + isCooked + '}';
    }

    /**
     * No field is checked here, so the list stays empty, the exception is never thrown, and the
     * call returns this unchanged.
     */
    @Nonnull
    public AddRecipeToWeekRequest.Recipe validateNonnull() {
        List<String> fieldNames = new ArrayList<>();
        if (!fieldNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(fieldNames, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public RecipeImpl newCopy() {
        return new RecipeImpl(this);
    }

    /**
     * Assigns the source's references directly. Because String and Boolean are immutable, the copy
     * does not change when the source's fields are reassigned later.
     */
    @Override
    public void copyFrom(@Nonnull AddRecipeToWeekRequest.Recipe original) {
        recipeId = original.recipeId();
        isCooked = original.isCooked();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull AddRecipeToWeekRequest.Recipe copy) {
        return new Builder(copy);
    }
}
