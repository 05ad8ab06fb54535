/*
 * Ingredient categories, each carrying a readable label string that getKey returns as its key.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.core.entity.SCRATCHKeyType;

public enum IngredientType implements SCRATCHKeyType {
    NONE(""),
    COMMON_PANTRY_ITEM("Common Pantry Item"),
    KEY_INGREDIENT("Key ingredient"),
    MAIN_PROTEIN("Main protein");

    private final String key;

    IngredientType(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
