/*
 * Holds a loyalty card linking outcome and round-trips it through JSON using the default Json
 * configuration.
 */
package com.pelranex.common.loyalty.viewmodels.shared

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Model indicating the result of a loyalty card linking attempt
 */
@Serializable
data class LoyaltyCardLinkingResultData(val linkingSuccessful: Boolean = true) {

    /**
     * Default Json skips default values, so a successful result encodes as {}, which decodes back
     * to true.
     */
    fun toJson(): String {
        return Json.encodeToString(this)
    }

    companion object {
        fun fromJson(json: String) = Json.decodeFromString<LoyaltyCardLinkingResultData>(json)
    }

}
