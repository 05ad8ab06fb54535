/*
 * Bundles the inputs for opening a Voila dialog into one value that can round-trip through a JSON
 * string using toJson and fromJson.
 */
package com.pelranex.common.model.voila

import com.pelranex.common.analytics.Screen
import com.pelranex.common.lists.model.CartLineItem
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class VoilaDialogNavigationData(
    val type: VoilaDialogType,
    val postalCode: String,
    val voilaNearMatchProductId: String = "",
    val productToAdd: CartLineItem? = null,
    val originScreen: Screen
) {
    fun toJson(): String {
        // The default Json instance leaves out fields still at their defaults, such as an empty
        // voilaNearMatchProductId or a null productToAdd.
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        fun fromJson(json: String): VoilaDialogNavigationData {
            // Throws on malformed JSON or when type, postalCode or originScreen is missing.
            return Json.decodeFromString(serializer(), json)
        }
    }
}
