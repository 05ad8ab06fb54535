/*
 * Keeps the app's display language in sync across AppCompat's per-app locales, the localized
 * string source and the KWord translation setup, and exposes it as a StateFlow. The current locale
 * is read at construction and pushed to the string layers. After that, updateLocale is the single
 * path that changes it. For the THRIFTY_FOODS banner the language is pinned to English. refresh
 * picks up a locale changed outside the app, and migrateLegacyLocale carries over a value from old
 * preferences.
 */
package com.pelranex.common.services

import android.content.Context
import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.locale.LocaleHelper
import com.dralanor.trikot.kword.KWord
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.kword.PelranexKword
import com.pelranex.common.model.Locale
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.kword.I18NHelperImpl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AndroidLocaleRepository(
    private val localizedStringSource: LocalizedStringSource,
    context: Context,
) : LocaleRepository {
    /**
     * Seeded from getCurrentLocale, so it reads Banner.current before anything else in the class.
     */
    private val internalLocale: MutableStateFlow<Locale> = MutableStateFlow(value = getCurrentLocale())
    private val legacySharedPreferences: SharedPreferences = context.getSharedPreferences("pref_locale", Context.MODE_PRIVATE)

    /**
     * Pushes the starting locale to the string sources only. AppCompat's application locales are
     * left as they are.
     */
    init {
        applyLocale(locale = internalLocale.value)
    }

    /**
     * For THRIFTY_FOODS this is a separate flow fixed at EN, so updateLocale changes
     * internalLocale but nothing emitted here.
     */
    override val locale: StateFlow<Locale> = when (Banner.current.value) {
        Banner.IGA -> internalLocale
        Banner.THRIFTY_FOODS -> MutableStateFlow(value = Locale.EN)
    }

    override val languagePickerSupported: Boolean = true

    private fun getCurrentLocale(): Locale =
        when (Banner.current.value) {
            Banner.IGA -> {
                // Falls back from the app-specific locale to the adjusted system default, then to
                // the JVM default, so a null result is never mapped.
                var currentLocal = AppCompatDelegate.getApplicationLocales()[0]
                if (currentLocal == null) {
                    currentLocal = LocaleListCompat.getAdjustedDefault()[0]
                }
                if (currentLocal == null) {
                    currentLocal = java.util.Locale.getDefault()
                }
                currentLocal.getPelranexLocale()
            }
            Banner.THRIFTY_FOODS -> Locale.EN
        }

    /**
     * Check if the current application locale changed and update it if necessary
     */
    fun refresh() {
        // If the system now reports French while the stored value is EN, updateLocale(FR) runs.
        // Equal values cause no work.
        if (getCurrentLocale() != internalLocale.value) {
            updateLocale(locale = getCurrentLocale())
        }
    }

    override fun updateLocale(locale: Locale) {
        applyLocale(locale = locale)
        internalLocale.value = locale

        // Runs after the flow update. AppCompat may recreate activities for the new language, and
        // those will already see the new value.
        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.forLanguageTags(locale.value)
        )
    }

    private fun applyLocale(locale: Locale) {
        localizedStringSource.setCurrentLocale(locale.value)
        PelranexKword.setCurrentLanguage(locale.value, "THRIFTY_FOODS", KWord, I18NHelperImpl)
    }

    fun migrateLegacyLocale() {
        legacySharedPreferences.getString("pref_locale", null)?.let { localestring ->
            val locale = LocaleHelper.localeFromString(localestring)
            updateLocale(locale = locale.getPelranexLocale())

            // commit writes synchronously and removes the key, so the migration runs at most once.
            // If the key is missing, nothing happens.
            legacySharedPreferences.edit().remove("pref_locale").commit()
        }
    }
}
