/*
 * Serializable result of adding a card to a wallet, converted to and from JSON with the default
 * Json configuration.
 */
package com.pelranex.common.card

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class AddCardToWalletResult(val success: Boolean = true, val alreadyAdded: Boolean = false) {

    companion object {
        fun fromJson(json: String): AddCardToWalletResult {
            return Json.decodeFromString(serializer(), string = json)
        }
    }

    public fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }
}
