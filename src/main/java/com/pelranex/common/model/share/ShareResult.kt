/*
 * Wraps a chosen share destination and converts it to and from JSON with the default kotlinx Json
 * instance.
 */
package com.pelranex.common.model.share

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ShareResult(
    val destination: ShareDestinationCommon
) {
    companion object {
        /**
         * Throws on malformed JSON or on an unknown destination name.
         */
        fun fromJson(json: String): ShareResult = Json.decodeFromString<ShareResult>(json)
    }

    fun toJson(): String = Json.encodeToString(serializer(), this)
}
