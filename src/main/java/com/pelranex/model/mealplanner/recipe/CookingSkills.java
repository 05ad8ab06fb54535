/*
 * Fixed set of cooking skill levels, each bound to a constant string key exposed through getKey
 * for the key-type interface.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.core.entity.SCRATCHKeyType;

public enum CookingSkills implements SCRATCHKeyType {
    CHEF("8F3FB147-4C91-4F37-8B97-42C7FC223F20"),
    MIX_IT_UP("C145DC84-B21F-4173-B771-4B6467AC5B82"),
    NO_BRAINER("E4185A5F-A002-43DC-B662-05546857021C");

    private final String key;

    CookingSkills(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
