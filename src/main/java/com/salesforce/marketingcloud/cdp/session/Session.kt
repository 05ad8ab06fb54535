/*
 * Holds one session's identity: a random UUID id, a creation time in epoch milliseconds and an
 * optional pause time. It also turns that session into a JSON string and back. The two conversions
 * round-trip, because a null pause is written as no key at all and is read back as null.
 */
package com.salesforce.marketingcloud.cdp.session

import com.salesforce.marketingcloud.cdp.getStringOrNull
import java.util.UUID
import org.json.JSONObject

data class Session(
    val id: String = UUID.randomUUID().toString(),
    val created: Long = System.currentTimeMillis(),
    val paused: Long? = null,
) {

    companion object {

        internal const val KEY_ID = "id"
        internal const val KEY_CREATED = "created"
        internal const val KEY_PAUSED = "paused"
        internal const val KEY_SESSION = "session"

        private const val UNSET = -1L

        fun fromJsonString(json: String): Session? {
            return try {
                val jsonObject = JSONObject(json)

                val id = jsonObject.getStringOrNull(KEY_ID)
                // getLong throws on a missing or non-numeric value, and the catch below turns that
                // into a null result.
                val created = jsonObject.getLong(KEY_CREATED)
                // A missing paused key yields UNSET, which becomes null; a stored value of -1 is
                // also read as null.
                val paused = jsonObject.optLong(KEY_PAUSED, UNSET).takeIf { it != UNSET }

                if (id != null && created != UNSET) {
                    Session(id, created, paused)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    fun toJsonString(): String {

        return JSONObject().apply {
            put(KEY_ID, id)
            put(KEY_CREATED, created)
            // Putting a null value removes the key rather than storing JSON null.
            put(KEY_PAUSED, paused)
        }.toString()

    }

}
