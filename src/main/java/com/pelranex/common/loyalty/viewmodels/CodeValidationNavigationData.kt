package com.pelranex.common.loyalty.viewmodels

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Navigation data for verification code validation screen.
 */
@Serializable
data class CodeValidationNavigationData(
    val resultKey: String,
    val cardLinked: Boolean = false
) {
    /**
     * Converts this object to JSON string.
     * @return JSON representation
     */
    fun toJson(): String {
        // The default Json omits cardLinked when it is false. Decoding restores it from the
        // property default, so the round trip still holds.
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        /**
         * Creates a Data object from JSON string.
         * @param json JSON string representation
         * @return Data object
         * @throws IllegalArgumentException if JSON is invalid
         */
        fun fromJson(json: String): CodeValidationNavigationData {
            // The default Json rejects unknown keys, so input with extra fields throws here.
            return Json.decodeFromString(json)
        }
    }
}
