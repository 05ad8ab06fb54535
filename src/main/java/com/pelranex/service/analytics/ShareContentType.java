/*
 * Maps four shareable content kinds to lowercase string values and back. Each constant holds its
 * string, getValue returns it, and getContentType finds the constant for a string.
 */
package com.pelranex.service.analytics;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public enum ShareContentType {

    RECIPE("recipe"),
    SHOPPING_LIST("shopping_list"),
    SHOPPING_CART("shopping_cart"),
    CURATED_LIST("curated_list");

    private final String value;

    ShareContentType(String value) {
        this.value = value;
    }

    /**
     * Scans the constants in declaration order and matches the stored value exactly,
     * case-sensitively. "shopping_list" gives SHOPPING_LIST, while the constant name
     * "SHOPPING_LIST" or any unknown string gives null.
     */
    @Nullable
    public static ShareContentType getContentType(String contentTypeValue) {
        for (ShareContentType es : values()) {
            if (es.value.equals(contentTypeValue)) {
                return es;
            }
        }
        return null;
    }

    public String getValue() {
        return this.value;
    }
}
