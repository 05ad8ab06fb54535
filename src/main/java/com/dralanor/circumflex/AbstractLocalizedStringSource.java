/*
 * Keeps the current locale shared by string sources and resolves the no-locale get through it. A
 * locale may only become current if the subclass's availableLocales() contains it; get without a
 * locale passes the stored value to the subclass's get(locale, key, args).
 */
package com.dralanor.circumflex;

import java.util.Locale;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public abstract class AbstractLocalizedStringSource implements LocalizedStringSource {
    @Nullable
    protected String currentLocale;


    @CheckForNull
    @Override
    public String getCurrentLocale() {
        return this.currentLocale;
    }

    @Override
    public void setCurrentLocale(String currentLocale) {
        // An unlisted locale throws and leaves the previous current locale in place.
        if (this.availableLocales().contains(currentLocale)) {
            this.currentLocale = currentLocale;
        } else {
            throw new IllegalArgumentException("Locale not in available locales list.");
        }
    }


    @Nonnull
    @Override
    public String get(LocalizedStringKey localizedStringKey, @Nullable Object... args) {
        // A local copy means the null check and the delegated call use the same value.
        String currentLocale = this.currentLocale;
        if (currentLocale == null) {
            throw new IllegalStateException("Current Locale must be set prior.");
        }

        return this.get(currentLocale, localizedStringKey, args);
    }

    @Override
    public void useSystemLocale(final String defaultLanguage) {
        // Only the language part is compared, so a default locale of fr_CA gives "fr". If neither
        // the system language nor defaultLanguage is listed, this throws and currentLocale keeps
        // its old value.
        final String systemLanguage = Locale.getDefault().getLanguage();
        if (availableLocales().contains(systemLanguage)) {
            currentLocale = systemLanguage;
        } else if (availableLocales().contains(defaultLanguage)) {
            currentLocale = defaultLanguage;
        } else {
            throw new IllegalArgumentException("Locale not in available locales list.");
        }
    }
}
