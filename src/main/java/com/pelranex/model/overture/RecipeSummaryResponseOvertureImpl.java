/*
 * Holds a response's list of recipe summaries as a mutable model that can be built, compared,
 * copied and validated. Fields are set through setRecipes or the nested Builder. The copy
 * constructor, newCopy and builder(response) all go through copyFrom, which copies the list and
 * each element rather than sharing them. equals and hashCode both derive from the recipes list
 * alone, so two instances with equal lists agree on both.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RecipeSummaryResponseOvertureImpl implements RecipeSummaryResponseOverture, SCRATCHMutableCopyable<RecipeSummaryResponseOverture> {
    /**
     * Package-private and nullable; null and an empty list are distinct states and compare
     * unequal.
     */
    List<RecipeSummaryOverture> recipes;

    public RecipeSummaryResponseOvertureImpl(RecipeSummaryResponseOverture response) {
        this();
        this.copyFrom(response);
    }

    public RecipeSummaryResponseOvertureImpl() {
    }

    public List<RecipeSummaryOverture> recipes() {
        return this.recipes;
    }

    public void setRecipes(List<RecipeSummaryOverture> recipes) {
        this.recipes = recipes;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass or of another implementation
        // of the interface is never equal to this one, even when it holds the same recipes.
        if(o != null && this.getClass() == o.getClass()) {
            RecipeSummaryResponseOverture that = (RecipeSummaryResponseOverture)o;
            return this.recipes() == null ? that.recipes() == null : this.recipes().equals(that.recipes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.recipes() != null ? this.recipes().hashCode() : 0;
        return result;
    }

    public String toString() {
        return "RecipeSummaryResponseOverture{recipes=" + this.recipes + "}";
    }

    @Nonnull
    public RecipeSummaryResponseOverture validateNonnull() {
        List nullNonnullFields = new ArrayList();
        if(!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public RecipeSummaryResponseOvertureImpl newCopy() {
        return new RecipeSummaryResponseOvertureImpl(this);
    }

    /**
     * Returns a new ArrayList, not the source list, so later changes to either list do not reach
     * the other. Null elements stay null, and every other element is replaced by a new
     * RecipeSummaryOvertureImpl built from it.
     */
    private List<RecipeSummaryOverture> deepCopyRecipes(List<RecipeSummaryOverture> recipes) {
        if(recipes == null) {
            return null;
        }
        List<RecipeSummaryOverture> copies = new ArrayList<>();
        for(RecipeSummaryOverture recipe : recipes) {
            copies.add(recipe == null ? null : new RecipeSummaryOvertureImpl(recipe));
        }
        return copies;
    }

    public void copyFrom(@Nonnull RecipeSummaryResponseOverture response) {
        this.recipes = this.deepCopyRecipes(response.recipes());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull RecipeSummaryResponseOverture response) {
        return new Builder(response);
    }

    public RecipeSummaryResponseOvertureImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        /**
         * The builder writes straight into this one instance and build returns it as is, so
         * setters called after build change the object already returned.
         */
        private final RecipeSummaryResponseOvertureImpl instance;

        public Builder() {
            super();
            this.instance = new RecipeSummaryResponseOvertureImpl();
        }

        public Builder(@Nonnull RecipeSummaryResponseOverture response) {
            super();
            this.instance = new RecipeSummaryResponseOvertureImpl(response);
        }

        public Builder recipes(List<RecipeSummaryOverture> recipes) {
            this.instance.setRecipes(recipes);
            return this;
        }

        public Builder addRecipesElement(@Nonnull RecipeSummaryOverture recipe) {
            // Copies into a fresh list on every call instead of appending in place, so a list
            // handed to recipes earlier, even an unmodifiable one, is never changed. Because of
            // the copy, each append costs time proportional to the current size.
            List<RecipeSummaryOverture> recipes = new ArrayList<>();
            if(this.instance.recipes() != null) {
                recipes.addAll(this.instance.recipes());
            }

            recipes.add(recipe);
            this.instance.setRecipes(recipes);
            return this;
        }

        @Nonnull
        public RecipeSummaryResponseOvertureImpl build() {
            return this.instance.applyDefaults();
        }
    }

}
