/*
 * Carries a curated list id between screens as a JSON string; fromJson reverses toJson, and
 * malformed JSON makes decoding throw.
 */
package com.pelranex.common.lists.lists

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class CuratedListDetailNavigationData(val id: String) {
    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        fun fromJson(json: String): CuratedListDetailNavigationData {
            return Json.decodeFromString(serializer(), json)
        }
    }
}
