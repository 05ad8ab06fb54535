/*
 * Holds one coordinate pair with an absolute expiry time in epoch milliseconds, converts it to and
 * from a flat JSON object and decides whether it may still be used. The same key constants name
 * the stored JSON fields and the fields LocationManager reports.
 */
package com.salesforce.marketingcloud.cdp.location

import com.salesforce.marketingcloud.cdp.logging.CdpLogger
import org.json.JSONObject

internal data class Location(
    val latitude: Double,
    val longitude: Double,
    val expirationTimestamp: Long,
) {
    fun toJsonString(): String {
        return JSONObject().apply {
            put(KEY_LATITUDE, latitude)
            put(KEY_LONGITUDE, longitude)
            put(KEY_EXPIRATION, expirationTimestamp)
        }.toString()
    }

    internal fun isValid(): Boolean {
        // Both ranges are inclusive, so 90.0 and -180.0 pass while 90.5 fails; a NaN coordinate
        // fails every range check.
        return (latitude in -90.0..90.0) and (longitude in -180.0..180.0) and isExpired().not()
    }

    /**
     * The comparison is strict, so a timestamp equal to the current time still counts as
     * unexpired.
     */
    private fun isExpired(): Boolean = expirationTimestamp < System.currentTimeMillis()

    companion object {
        private const val TAG = "~!Location"
        const val KEY_LATITUDE = "latitude"
        const val KEY_LONGITUDE = "longitude"
        const val KEY_EXPIRATION = "expiration"
        
        // Shared preferences key under which the location is stored
        const val KEY_LOCATION = "location"

        fun fromJsonString(json: String): Location? {
            // Any parse failure, such as malformed text or a missing or non-numeric key, is logged
            // and turned into null rather than thrown.
            return try {
                val jsonObject = JSONObject(json)
                Location(
                    latitude = jsonObject.getDouble(KEY_LATITUDE),
                    longitude = jsonObject.getDouble(KEY_LONGITUDE),
                    expirationTimestamp = jsonObject.getLong(KEY_EXPIRATION)
                )
            } catch (e: Exception) {
                CdpLogger.e(TAG) { "Error while decoding json to location: ${e.message}" }
                null
            }
        }
    }
}
