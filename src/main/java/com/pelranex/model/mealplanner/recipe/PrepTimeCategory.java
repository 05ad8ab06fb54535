/*
 * Two constants implementing SCRATCHKeyType, each returning its declared key from getKey.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.core.entity.SCRATCHKeyType;

public enum PrepTimeCategory implements SCRATCHKeyType {
    FIFTEEN_OR_LESS("1C5B302F-F1CC-4DD0-BF99-68870F0B8E5D")
    , THIRTY_OR_LESS("78EFAC32-9311-4153-BEA1-E76FD0B7D0FA");

    private final String key;

    PrepTimeCategory(final String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    /**
     * Returns the constant's name, not its key: FIFTEEN_OR_LESS gives "FIFTEEN_OR_LESS". Renaming
     * a constant therefore changes this value.
     */
    public String getPrepTimeCategoryValue() {
        return this.name();
    }
}
