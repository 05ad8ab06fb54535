/*
 * Holds the id of the action picked in a dialog plus string extras, converted to and from JSON
 * with the default kotlinx.serialization Json.
 */
package com.pelranex.common.viewmodels.dialog

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class DialogResultData(
    val selectedActionId: String,
    val extraData: Map<String, String> = mapOf()
) {
    companion object {
        fun fromJson(json: String): DialogResultData {
            return Json.decodeFromString(json)
        }
    }

    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }
}
