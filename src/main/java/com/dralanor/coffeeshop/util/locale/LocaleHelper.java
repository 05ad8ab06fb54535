/*
 * Parses a locale string into a Locale by splitting on separators and choosing the constructor by
 * the part count.
 */
package com.dralanor.coffeeshop.util.locale;

import java.util.Locale;

public final class LocaleHelper {

    private LocaleHelper() {
    }

    /**
     * Reads a locale written as language, country and variant joined by '_' or '-', for example
     * "fr_CA", "fr-CA" or "en".
     */
    public static Locale localeFromString(String localeString) {
        // The limit of 3 keeps further separators in the variant: "de_DE_x_y" gives language de,
        // country DE, variant x_y.
        String[] parts = localeString.trim().split("[_-]", 3);
        switch (parts.length) {
            case 1:
                return new Locale(parts[0]);
            case 2:
                return new Locale(parts[0], parts[1]);
            default:
                return new Locale(parts[0], parts[1], parts[2]);
        }
    }
}
