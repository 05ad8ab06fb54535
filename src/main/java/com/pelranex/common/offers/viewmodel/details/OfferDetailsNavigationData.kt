/*
 * Packs an offer index and its OfferContext into one JSON string and back, so both can travel
 * together as a single string value.
 */
package com.pelranex.common.offers.viewmodel.details

import com.pelranex.common.offers.usecase.OfferContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Serializable
data class OfferDetailsNavigationData(
    val offerIndex: Int,
    val offerContext: OfferContext
) {
    fun toJson(): String = Json.encodeToString(serializer(), this)

    companion object {
        // Uses the default Json configuration, so malformed input or unknown keys throw rather
        // than yielding null.
        fun fromJson(json: String) = Json.decodeFromString<OfferDetailsNavigationData>(json)
    }
}
