package com.pelranex.context;

import com.pelranex.model.LocalizableString;

public class CultureHelper {

    /**
     * Only "fr" (case-sensitive) maps to "fr-CA"; any other value, including null, gets "en-CA".
     */
    public static String languageToCulture(String language) {
        if ("fr".equals(language)) {
            return "fr-CA";
        }
        return "en-CA";
    }

    /**
     * Return the String localized, based on the current language and the {@link LocalizableString} provided
     *
     * @param value The localized value in a {@link LocalizableString}
     * @return the String localized, based on the current language
     */
    public static String localizedValue(LocalizableString value, String language) {
        if (value != null) {
            // Unlike languageToCulture, this ignores case, so "FR" also picks French; any other
            // language gets English.
            return "fr".equalsIgnoreCase(language) ? value.fr() : value.en();
        }

        // Null input gives null rather than an empty string.
        return null;
    }
}
