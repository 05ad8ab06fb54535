/*
 * Diet options keyed by strings, with a static map filled once at class load for reverse lookup
 * from key to constant.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.core.entity.SCRATCHKeyType;

import java.util.HashMap;
import java.util.Map;

public enum Diet implements SCRATCHKeyType {
    NONE(""),
    FLEXITARIAN("90D7B3AD-69A6-4109-B369-409D4A4A35BE"),
    VEGETARIAN("EC21E510-BC94-4229-83FC-05326C5A82A5");

    private final String key;

    Diet(String key) {
        this.key = key;
    }

    private static final Map<String, Diet> DIET_BY_KEY = new HashMap<>();

    static {
        for(Diet diet : values()) {
            DIET_BY_KEY.put(diet.key, diet);
        }
    }

    /**
     * Returns null for any key not in the map, including null itself.
     */
    public static Diet get(String key) {
        return DIET_BY_KEY.get(key);
    }
    @Override
    public String getKey() {
        return key;
    }

    /**
     * Returns the constant's name, not its key.
     */
    public String getDietValue() {
        return name();
    }
}
