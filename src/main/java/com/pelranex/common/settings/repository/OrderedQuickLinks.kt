/*
 * Wraps an ordered list of home promotional content types and converts it to and from JSON text so
 * the order can be stored as a string.
 */
package com.pelranex.common.settings.repository

import com.pelranex.common.home.usecase.HomePromotionalContentType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class OrderedQuickLinks(val orderedTypes: List<HomePromotionalContentType>) {
    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        fun fromJson(json: String): OrderedQuickLinks {
            // With the default Json configuration, malformed text or an unknown type name throws
            // instead of being skipped.
            return Json.decodeFromString(json)
        }
    }
}
