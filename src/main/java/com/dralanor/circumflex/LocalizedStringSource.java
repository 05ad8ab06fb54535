/*
 * Lookup of translated strings by key, either in the current locale or in an explicit one, with
 * format arguments applied. The locale can be chosen only from the available set.
 */
package com.dralanor.circumflex;

import java.util.Set;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface LocalizedStringSource {
    @Nonnull Set<String> availableLocales();

    @CheckForNull String getCurrentLocale();

    void setCurrentLocale(String locale);

    /**
     * Uses the current locale; the shared base class throws if none is set yet.
     */
    @Nonnull String get(LocalizedStringKey localizedStringKey, @Nullable Object... args);

    @Nonnull String get(String locale, LocalizedStringKey localizedStringKey, @Nullable Object... args);

    boolean exists(LocalizedStringKey localizedStringKey);

    void useSystemLocale(String defaultLanguage);
}
