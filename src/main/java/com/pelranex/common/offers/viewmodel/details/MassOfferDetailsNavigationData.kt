/*
 * Carries the terms-and-conditions text as a serializable value that round-trips through a JSON
 * string with the default kotlinx Json instance.
 */
package com.pelranex.common.offers.viewmodel.details

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class MassOfferDetailsNavigationData(
    val termsAndConditions: String,
) {
    fun toJson(): String = Json.encodeToString(serializer(), this)

    companion object {
        fun fromJson(json: String): MassOfferDetailsNavigationData = Json.decodeFromString(json)
    }
}
