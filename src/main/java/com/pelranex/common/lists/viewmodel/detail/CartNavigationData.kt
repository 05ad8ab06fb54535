/*
 * Carries cart screen navigation data as a JSON string, using the default kotlinx Json and this
 * class's generated serializer.
 */
package com.pelranex.common.lists.viewmodel.detail

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * What the shopping cart screen is opened with: a warning to show, already translated, when the
 * transfer of a list to the cart left something out.
 */
@Serializable
data class CartNavigationData(
    val warningMessage: String? = null,
) {
    /**
     * The default Json leaves out a warning that is still at its null default, so a payload with
     * no warning encodes as {}.
     */
    fun toJson(): String = Json.encodeToString(serializer(), this)

    companion object {
        /** An empty payload, as sent when the screen is opened without data, gives no warning. */
        fun fromJson(json: String): CartNavigationData =
            if (json.isBlank()) CartNavigationData() else Json.decodeFromString(serializer(), json)
    }
}
