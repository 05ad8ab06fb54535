/*
 * Tests a source that loads translations from JSON, keyed first by string key and then by
 * language. It picks the language from the default Locale or from one set directly. setUp loads
 * one key in en and fr, and another key only in fr. tearDown restores the JVM-wide default Locale
 * that the tests change. The tests cover four cases: the system language wins when translated, an
 * untranslated one falls back, arguments fill %s, and a missing translation gives a placeholder
 * naming the key.
 */
package com.dralanor.circumflex;

import static org.junit.Assert.assertEquals;

import com.dralanor.scratch.java.SCRATCHMockConfiguratorJava;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

public class JsonLocalizedStringSourceTest {
    private static final LocalizedStringKey GREETING = key("greeting");

    private Locale systemLocale;
    private JsonLocalizedStringSource source;

    @Before
    public void setUp() {
        SCRATCHMockConfiguratorJava.setup();
        systemLocale = Locale.getDefault();
        source = new JsonLocalizedStringSource();
        source.load("{\"greeting\": {\"en\": \"Hello %s\", \"fr\": \"Bonjour %s\"}, \"onlyFr\": {\"fr\": \"Oui\"}}");
    }

    @After
    public void tearDown() {
        Locale.setDefault(systemLocale);
    }

    @Test
    public void theSystemLanguageIsUsedWhenTranslatedAndArgumentsAreFormattedIn() {
        Locale.setDefault(Locale.CANADA_FRENCH);
        // en is only the fallback, since French strings are loaded.
        source.useSystemLocale("en");

        assertEquals("Bonjour Ana", source.get(GREETING, "Ana"));
    }

    @Test
    public void anUntranslatedSystemLanguageFallsBackToTheDefaultLanguage() {
        Locale.setDefault(Locale.GERMANY);
        // No German strings are loaded, so the en fallback is used.
        source.useSystemLocale("en");

        assertEquals("Hello Ana", source.get(GREETING, "Ana"));
    }

    @Test
    public void aKeyMissingInTheCurrentLanguageGivesAVisiblePlaceholder() {
        source.setCurrentLocale("en");

        // onlyFr exists only in fr, so en gives the placeholder with the key rather than the
        // French text.
        assertEquals("{missing translation onlyFr}", source.get(key("onlyFr")));
    }

    /**
     * Builds a throwaway key whose key() returns the given string.
     */
    private static LocalizedStringKey key(final String key) {
        return new LocalizedStringKey() {
            @Override
            public String key() {
                return key;
            }
        };
    }
}
