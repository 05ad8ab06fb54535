/*
 * Loads a flat JSON object of translations from disk into a DefaultI18N at construction time.
 */
package com.dralanor.trikot.kword.android

import com.dralanor.trikot.kword.DefaultI18N
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import java.io.File

/**
 * Translations read from a JSON file of `"key": "text"` pairs at [path], for previews. Throws
 * when the file is missing or is not such an object.
 */
class PreviewI18N(path: String) : DefaultI18N() {
    init {
        val root: JsonObject = Json.parseToJsonElement(File(path).readText()).jsonObject
        // Only primitive values are kept, as their text, so nested objects and arrays are skipped
        // and 3 becomes "3".
        changeLocaleStrings(root.mapNotNull { (key, value) -> (value as? JsonPrimitive)?.let { key to it.content } }.toMap())
    }
}
