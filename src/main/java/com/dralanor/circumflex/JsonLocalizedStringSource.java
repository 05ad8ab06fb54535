/*
 * Loads translations from JSON and serves them per locale. A file, stream or string is funnelled
 * down to a parsed root node, which TranslationsMapper turns into a map of key to (locale to
 * text). After each load, parseAllLocales rebuilds the locale set as the union of all inner locale
 * keys. availableLocales, get and exists all read those fields, so load must be called first.
 */
package com.dralanor.circumflex;

import com.dralanor.circumflex.model.Translations;
import com.dralanor.circumflex.model.TranslationsMapper;
import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class JsonLocalizedStringSource extends AbstractLocalizedStringSource {
    @CheckForNull
    private Set<String> locales;

    @CheckForNull
    private Translations translations;


    /**
     * The file stream is closed by try-with-resources; any IOException is rethrown unchecked.
     */
    public void load(File json) {
        try (final InputStream input = new FileInputStream(json)) {
            load(input);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void load(InputStream json) {
        // Buffering lets the byte-at-a-time loop below read from memory instead of the raw stream
        // on every call.
        final InputStream localeInputStream = new BufferedInputStream(json);

        try {
            final ByteArrayOutputStream content = new ByteArrayOutputStream();
            int next = localeInputStream.read();
            while (next > -1) {
                content.write(next);
                next = localeInputStream.read();
            }
            // The whole content is decoded as UTF-8 only after every byte has been read.
            load(content.toString("utf8"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                // Closing the buffered wrapper also closes the caller's stream; a failure while
                // closing is ignored.
                localeInputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void load(String json) {
        load(SCRATCHConfiguration.createNewJsonParser().parse(json));
    }

    public void load(SCRATCHJsonRootNode json) {
        this.translations = TranslationsMapper.toObject(json.getObject());
        parseAllLocales();
    }


    /**
     * For {"hello": {"en": "Hi", "fr": "Salut"}, "bye": {"en": "Bye"}} the set becomes {"en",
     * "fr"}. A locale counts as available if any single key has it.
     */
    private void parseAllLocales() {
        this.locales = new HashSet<>();
        for (Map<String, String> m : Validate.notNull(translations).map().values()) {
            locales.addAll(m.keySet());
        }
    }


    @Override
    @Nonnull
    public Set<String> availableLocales() {
        // Callers get a read-only view of the set built by the last load.
        return Collections.unmodifiableSet(Validate.notNull(locales));
    }

    @Nonnull
    @Override
    public String get(String locale, LocalizedStringKey localizedStringKey, @Nullable Object... args) {
        String rawValue = null;

        // Lookup goes key first, then locale. A missing key and a missing locale both end in the
        // placeholder below, e.g. "{missing translation hello}".
        Map<String, String> translationValues = Validate.notNull(translations).map().get(localizedStringKey.key());
        if (translationValues != null) {
            rawValue = translationValues.get(locale);
        }

        if (rawValue == null) {
            return String.format("{missing translation %s}", localizedStringKey.key());
        }

        // The stored text is a format pattern: "Hi %s" with args {"there"} gives "Hi there".
        return String.format(rawValue, args);
    }

    @Override
    public boolean exists(LocalizedStringKey localizedStringKey) {
        // Only the key is checked, so this is true even when the current locale has no text for
        // it.
        return Validate.notNull(translations).map().containsKey(localizedStringKey.key());
    }
}
