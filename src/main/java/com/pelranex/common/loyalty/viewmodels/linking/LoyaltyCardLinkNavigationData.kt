package com.pelranex.common.loyalty.viewmodels.linking

import com.pelranex.common.analytics.Screen
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Serializable so it can travel between screens as a JSON string.
 */
@Serializable
data class LoyaltyCardLinkNavigationData(
    val resultKey: String,
    val origin: Screen
) {
    /**
     * Returns object in a json string
     */
    fun toJson(): String {
        // Uses the default Json configuration; fromJson must use the same one to read the string
        // back.
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        /**
         * Returns linking navigation data object from the given json string
         */
        fun fromJson(json: String): LoyaltyCardLinkNavigationData {
            // Throws if the string is not valid JSON for this type, e.g. a missing origin.
            return Json.decodeFromString(serializer(), json)
        }
    }
}
