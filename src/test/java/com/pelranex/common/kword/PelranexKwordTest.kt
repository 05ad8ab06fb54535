/*
 * Loads translations into a DefaultI18N through a fake helper that serves file text by path, and
 * checks banner overrides, dotted nested keys and absent files.
 */
package com.pelranex.common.kword

import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.KWordKey
import org.junit.Assert.assertEquals
import org.junit.Test

class PelranexKwordTest {

    private fun key(name: String) = object : KWordKey {
        override val translationKey = name
    }

    /**
     * Any path not in the map yields null, as it would for an absent file.
     */
    private fun helper(files: Map<String, String>) = object : I18NHelper {
        override fun loadTranslationFile(path: String): String? = files[path]
    }

    @Test
    fun bannerStringsOverrideTheLanguageFileAndNestedKeysAreJoinedByDots() {
        val i18n = DefaultI18N()
        // The language file is translation.<lang>.json and the banner file adds the banner name in
        // lower case; the banner's ok replaces D'accord, and the nested cart title is reached as
        // cart.title.
        PelranexKword.setCurrentLanguage(
            "fr", "THRIFTY_FOODS", i18n,
            helper(
                mapOf(
                    "translations/translation.fr.json" to """{"ok": "D'accord", "cart": {"title": "Panier"}}""",
                    "translations/translation_thrifty_foods.fr.json" to """{"ok": "OK TF"}"""
                )
            )
        )
        assertEquals("OK TF", i18n[key("ok")])
        assertEquals("Panier", i18n[key("cart.title")])
    }

    @Test
    fun missingFilesKeepTheStringsAlreadyLoaded() {
        val i18n = DefaultI18N().apply { changeLocaleStrings(mapOf("ok" to "Okay")) }
        // Both files come back null, so the Okay loaded earlier stays.
        PelranexKword.setCurrentLanguage("en", "IGA", i18n, helper(emptyMap()))
        assertEquals("Okay", i18n[key("ok")])
    }
}
