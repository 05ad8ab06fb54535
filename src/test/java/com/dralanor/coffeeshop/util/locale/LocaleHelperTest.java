/*
 * Checks that LocaleHelper.localeFromString accepts a language and country joined by an underscore
 * or a hyphen, or a bare language. The results must equal Java's own locale constants.
 */
package com.dralanor.coffeeshop.util.locale;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

public class LocaleHelperTest {

    @Test
    public void aStoredLocaleIsReadWithEitherSeparatorOrAsALanguageAlone() {
        assertEquals(Locale.CANADA_FRENCH, LocaleHelper.localeFromString("fr_CA"));
        assertEquals(Locale.CANADA_FRENCH, LocaleHelper.localeFromString("fr-CA"));
        // A bare language gives a locale with no country.
        assertEquals(Locale.ENGLISH, LocaleHelper.localeFromString("en"));
    }
}
