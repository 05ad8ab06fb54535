/*
 * Null and zero-length strings count as empty; a string of spaces does not.
 */
package com.dralanor.coffeeshop.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
