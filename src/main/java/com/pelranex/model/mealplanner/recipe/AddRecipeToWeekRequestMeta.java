/*
 * Declares property descriptors for the request and its recipe entries. Each static
 * SCRATCHModelProperty pairs a property name with the accessor and setter names found on the Impl
 * and with the value type. propertyFields lists them in declaration order for the constructor to
 * pass up to SCRATCHBaseModelMeta. RecipeMeta does the same for RecipeImpl.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddRecipeToWeekRequestMeta extends SCRATCHBaseModelMeta<AddRecipeToWeekRequestImpl> {

    @SuppressWarnings("unchecked")
    public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<String>("scopeId", "scopeId", "setScopeId", String.class);
    @SuppressWarnings("unchecked")
    public static final SCRATCHModelProperty<String> customerId = new SCRATCHModelProperty<String>("customerId", "customerId", "setCustomerId", String.class);
    @SuppressWarnings("unchecked")
    public static final SCRATCHModelProperty<String> mealPlanDate = new SCRATCHModelProperty<String>("mealPlanDate", "mealPlanDate", "setMealPlanDate", String.class);
    /**
     * List.class is the raw erased type, since a class literal for List<Recipe> does not exist in
     * Java; the unchecked suppression covers that.
     */
    @SuppressWarnings("unchecked")
    public static final SCRATCHModelProperty<List<AddRecipeToWeekRequest.Recipe>> recipes = new SCRATCHModelProperty<List<AddRecipeToWeekRequest.Recipe>>("recipes", "recipes", "setRecipes", List.class);

    /**
     * This order is the order handed to the base class; the list is unmodifiable, so the shared
     * static cannot be altered.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            scopeId,
            customerId,
            mealPlanDate,
            recipes
    ));

    /**
     * allProperties and annotations are passed straight through; the base class decides what they
     * select.
     */
    public AddRecipeToWeekRequestMeta(AddRecipeToWeekRequestImpl model, boolean allProperties, boolean annotations) {
        super(model, allProperties, annotations, propertyFields);
    }

    public static class RecipeMeta extends SCRATCHBaseModelMeta<AddRecipeToWeekRequestImpl.RecipeImpl> {

        @SuppressWarnings("unchecked")
        public static final SCRATCHModelProperty<String> recipeId = new SCRATCHModelProperty<String>("recipeId", "recipeId", "setRecipeId", String.class);
        @SuppressWarnings("unchecked")
        public static final SCRATCHModelProperty<Boolean> isCooked = new SCRATCHModelProperty<Boolean>("isCooked", "isCooked", "setIsCooked", Boolean.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                recipeId,
                isCooked
        ));

        public RecipeMeta(AddRecipeToWeekRequestImpl.RecipeImpl model, boolean allProperties, boolean annotations) {
            super(model, allProperties, annotations, propertyFields);
        }

    }

}
