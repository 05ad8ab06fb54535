/*
 * Supplies model metadata for RecipeImpl by declaring one property descriptor for each field and
 * handing the list of descriptors to the base meta class. The two constructor flags are passed
 * straight through to the base class.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeMeta extends SCRATCHBaseModelMeta<RecipeImpl> {
    /**
     * In each descriptor, the second and third strings equal RecipeImpl's getter and setter names,
     * and the class argument matches the field's type.
     */
    public static final SCRATCHModelProperty<String> recipeId = new SCRATCHModelProperty<>("recipeId", "recipeId", "setRecipeId", String.class);
    public static final SCRATCHModelProperty<Boolean> isCooked = new SCRATCHModelProperty<>("isCooked", "isCooked", "setIsCooked", Boolean.class);
    /**
     * Holds both descriptors in declaration order, recipeId then isCooked, and cannot be modified.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(recipeId,
            isCooked));

    public RecipeMeta(RecipeImpl model, boolean allowsSettingProperties, boolean nullableMeta) {
        super(model, allowsSettingProperties, nullableMeta, propertyFields);
    }
}
