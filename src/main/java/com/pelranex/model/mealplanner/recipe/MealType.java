/*
 * Each constant stores the string key given in its declaration and returns it unchanged from
 * getKey, as SCRATCHKeyType requires.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.core.entity.SCRATCHKeyType;

public enum MealType implements SCRATCHKeyType {
    NONE("")
    , QUICKMEALS("4C07D684-0516-4C35-924A-1AD5A897F81E")
    , READY_TO_EAT("BA1EFC32-728E-4B5B-91DC-F8FEBB702368")
    , RECIPE("C0E1875D-1FA2-4FBA-9A6A-0FE8AF379326");

    /**
     * Fixed per constant, so editing a declaration changes what getKey reports.
     */
    private final String key;

    MealType(final String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
