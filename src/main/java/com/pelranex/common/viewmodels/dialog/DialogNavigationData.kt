/*
 * Holds the data for one dialog and turns it into a JSON string and back with the default
 * kotlinx.serialization Json settings.
 */
package com.pelranex.common.viewmodels.dialog

import com.pelranex.common.resource.CommonImageResource
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class DialogNavigationData(
    val dialogId: String,
    val imageResource: CommonImageResource,
    val title: String?,
    val message: String?,
    val buttons: List<DialogButtonNavigationData>,
    val extraData: Map<String, String> = emptyMap(),
    val handleActionAfterDismiss: Boolean = true,
) {
    fun toJson(): String {
        // Default Json leaves out extraData and handleActionAfterDismiss when they hold their
        // defaults; fromJson restores them.
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        fun fromJson(json: String): DialogNavigationData {
            // Throws on malformed JSON, a missing required field, or an unknown key.
            return Json.decodeFromString(
                serializer(),
                json
            )
        }
    }
}
