/*
 * Reads translation files through an I18NHelper, flattens each JSON object into dotted keys and
 * replaces the I18N's strings in one call. Inside flatten, arrays are dropped, and a JSON null,
 * being a JsonPrimitive, becomes the text "null".
 */
package com.pelranex.common.kword

import com.dralanor.trikot.kword.I18N
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Loads the translations of a language into an I18N: "translations/translation.<language>.json",
 * then the banner's own strings from "translations/translation_<banner>.<language>.json" (lower
 * case banner name) over them. A missing file adds nothing; when neither file exists the I18N keeps
 * its strings.
 */
object PelranexKword {

    fun setCurrentLanguage(language: String, banner: String, i18N: I18N, helper: I18NHelper) {
        val base = load(helper, "translations/translation.$language.json")
        val bannerStrings = load(helper, "translations/translation_${banner.lowercase()}.$language.json")
        // Returning early keeps the current strings instead of replacing them with an empty map.
        if (base == null && bannerStrings == null) return
        // In map addition the right side wins, so a banner entry overrides a base entry with the
        // same key: base a=x and banner a=y give a=y. A missing file counts as an empty map.
        i18N.changeLocaleStrings(base.orEmpty() + bannerStrings.orEmpty())
    }

    /**
     * A null file from the helper gives null. Malformed JSON or a root that is not an object
     * throws instead.
     */
    private fun load(helper: I18NHelper, path: String): Map<String, String>? =
        helper.loadTranslationFile(path)?.let { flatten(Json.parseToJsonElement(it).jsonObject) }

    // Nested objects give keys joined by dots, e.g. {"a": {"b": "x"}} gives "a.b".
    private fun flatten(json: JsonObject, prefix: String = ""): Map<String, String> =
        json.entries.fold(mapOf()) { strings, (key, value) ->
            strings + when (value) {
                is JsonObject -> flatten(value, "$prefix$key.")
                is JsonPrimitive -> mapOf("$prefix$key" to value.content)
                else -> emptyMap()
            }
        }
}
