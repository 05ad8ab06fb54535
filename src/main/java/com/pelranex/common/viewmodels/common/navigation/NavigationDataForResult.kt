/*
 * Wraps a result key in a serializable class so it can be written as a JSON string and read back;
 * toJson and fromJson both use the default Json instance.
 */
package com.pelranex.common.viewmodels.common.navigation

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Serializable
data class NavigationDataForResult(
    val resultKey: String,
) {
    fun toJson(): String = Json.encodeToString(serializer(), this)

    companion object {
        fun fromJson(json: String): NavigationDataForResult = Json.decodeFromString(json)
    }
}
