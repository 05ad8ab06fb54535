/*
 * Carries how the loyalty card details screen was opened, encoded to and decoded from a JSON
 * string for navigation.
 */
package com.pelranex.common.card

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class LoyaltyCardDetailsNavigationData(val openingTrigger: LoyaltyCardDetailsTrigger) {
    fun toJson() = Json.encodeToString(this)

    companion object {
        fun fromJson(json: String) = Json.decodeFromString<LoyaltyCardDetailsNavigationData>(json)
    }
}
