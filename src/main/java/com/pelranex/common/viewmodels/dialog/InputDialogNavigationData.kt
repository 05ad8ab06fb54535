/*
 * Holds an input dialog's settings as a serializable value that round-trips through a JSON string,
 * so it can be handed around as plain text.
 */
package com.pelranex.common.viewmodels.dialog

import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * With the default Json, fields left at their defaults are omitted from toJson output and restored
 * on decode.
 */
@Serializable
data class InputDialogNavigationData(
    val dialogId: String,
    val title: String? = null,
    val message: String? = null,
    val hint: String? = null,
    val keyboardType: VMDKeyboardType = VMDKeyboardType.Default,
    val extraData: Map<String, String> = emptyMap(),
    val handleActionAfterDismiss: Boolean = true
) {
    // Helper function to convert to JSON string
    fun toJson(): String = Json.encodeToString(serializer(), this)
    
    companion object {
        // Helper to parse JSON
        fun fromJson(json: String): InputDialogNavigationData {
            // Throws a SerializationException on malformed JSON, a missing dialogId, or an unknown
            // key.
            return Json.decodeFromString(serializer(), json)
        }
    }
}
