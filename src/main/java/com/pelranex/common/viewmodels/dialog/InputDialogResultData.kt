/*
 * Holds an input dialog's entered value and optional string extras, serialized to and from JSON by
 * kotlinx.serialization.
 */
package com.pelranex.common.viewmodels.dialog

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Serializable
data class InputDialogResultData(
    val value: String,
    val extraData: Map<String, String> = emptyMap()
) {
    fun toJson(): String = Json.encodeToString(serializer(), this)

    companion object {
        fun fromJson(json: String): InputDialogResultData {
            // A JSON object with no extraData field decodes with an empty map.
            return Json.decodeFromString<InputDialogResultData>(json)
        }
    }
}
