/*
 * Serves translations fetched per locale over HTTP. The locales come from a comma-separated
 * string. load() starts one request per locale. Each finished request either stores that locale's
 * map or marks the locale failed. Once every locale has finished either way, onTranslationsLoaded
 * fires. Translations are stored as locale to (key to text), so get looks up the locale first.
 * Until a locale's map arrives, lookups for it return the missing-translation placeholder.
 */
package com.dralanor.circumflex.accent;

import com.dralanor.circumflex.AbstractLocalizedStringSource;
import com.dralanor.circumflex.LocalizedStringKey;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AccentLocalizedStringSource extends AbstractLocalizedStringSource {
    @Nonnull
    private final SCRATCHObservableImpl<SCRATCHNoContent> onTranslationsLoaded = new SCRATCHObservableImpl<>(false);

    @Nonnull
    private final Map<String, Map<String, String>> translations = new ConcurrentHashMap<>();

    @Nonnull
    private Map<String, Boolean> progress = new ConcurrentHashMap<>();


    @Nonnull
    private final AccentHttpService accentHttpService;
    @Nonnull
    private final Set<String> availableLocales;


    public AccentLocalizedStringSource(AccentHttpService accentHttpService, String locales) {
        this.accentHttpService = accentHttpService;
        // "en,fr" gives {"en", "fr"}. Entries are not trimmed, so "en, fr" yields " fr";
        // duplicates collapse, and an empty string yields {""}.
        this.availableLocales = new HashSet<>(Arrays.asList(locales.split(",")));
    }

    public void load() {
        // Every flag is set to false before any request starts, so an early callback cannot see a
        // map that lacks later locales and fire too soon.
        progress = new ConcurrentHashMap<>();
        for (String locale : availableLocales) {
            progress.put(locale, false);
        }

        for (final String locale : availableLocales) {
            SCRATCHOperation<Map<String, String>> operation = accentHttpService.translations(locale);
            operation.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Map<String, String>>>() {
                @Override
                public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Map<String, String>> result) {
                    if (!result.isSuccess()) {
                        // A failed locale is marked finished but gets no map. The completion
                        // check still runs, so the loaded event fires if it is the last locale.
                        markLocaleFailed(locale);
                        return;
                    }

                    parseTranslations(locale, result.getSuccessValue());
                }
            });
            // The callback is subscribed before start(), so it is already in place when the
            // operation runs.
            operation.start();
        }
    }

    /**
     * Synchronized together with markLocaleFailed, so one callback's update and completion check
     * cannot interleave with another's. With "en" and "fr", "en" finishing leaves "fr" false and
     * nothing fires; "fr" finishing then makes every flag true and fires the event.
     */
    synchronized private void parseTranslations(String locale, Map<String, String> translations) {
        progress.put(locale, true);
        // A later load replaces the stored map for this locale.
        this.translations.put(locale, translations);

        boolean done = true;
        for (boolean mark : progress.values()) {
            if (!mark) {
                done = false;
                break;
            }
        }
        if (done) {
            onTranslationsLoaded.notifyEvent(SCRATCHNoContent.sharedInstance());
        }
    }


    synchronized private void markLocaleFailed(String locale) {
        progress.put(locale, true);
        if (!progress.containsValue(false)) {
            onTranslationsLoaded.notifyEvent(SCRATCHNoContent.sharedInstance());
        }
    }

    @Nonnull
    @Override
    public Set<String> availableLocales() {
        return this.availableLocales;
    }

    @Nonnull
    @Override
    public String get(String locale, LocalizedStringKey localizedStringKey, @Nullable Object... args) {
        String rawValue = null;

        // A locale not yet loaded, or whose request failed, has no map and falls through to the
        // placeholder.
        Map<String, String> translationValues = translations.get(locale);
        if (translationValues != null) {
            rawValue = translationValues.get(localizedStringKey.key());
        }

        if (rawValue == null) {
            return String.format("{missing translation %s}", localizedStringKey.key());
        }

        // The stored text is used as a String.format pattern with args.
        return String.format(rawValue, args);
    }

    @Override
    public boolean exists(LocalizedStringKey localizedStringKey) {
        // Translations are grouped by locale, so look for the key in each locale
        for (Map<String, String> translationValues : translations.values()) {
            // Returns false for every key until at least one locale's map has been stored.
            if (translationValues.containsKey(localizedStringKey.key())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fires once per load when all locales have finished, including when some failed; lookups for
     * failed locales return the placeholder.
     */
    public SCRATCHObservable<SCRATCHNoContent> onTranslationsLoaded() {
        return onTranslationsLoaded;
    }
}
