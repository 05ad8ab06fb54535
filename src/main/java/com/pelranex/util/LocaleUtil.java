/*
 * Builds a Locale by appending the Canadian region to the language, so "fr" gives the tag fr-CA.
 */
package com.pelranex.util;

import java.util.Locale;

public final class LocaleUtil {
    private static final String LOCALE_SUFFIX = "-CA";

    private LocaleUtil() {
    }

    public static Locale getLocale(final String language) {
        return Locale.forLanguageTag(language + LOCALE_SUFFIX);
    }
}
