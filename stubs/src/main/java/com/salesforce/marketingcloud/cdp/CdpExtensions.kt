// Stand-in for the CDP SDK's helper functions (com.salesforce.marketingcloud.cdp), which the partial
// CDP sources call but lack and no registry here serves. Written from their callers.
package com.salesforce.marketingcloud.cdp

import com.salesforce.marketingcloud.cdp.storage.events.QueueEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

private const val ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

private fun isoFormat() = SimpleDateFormat(ISO_8601, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

fun isValidUUID(value: String): Boolean = try {
    UUID.fromString(value).toString().equals(value, ignoreCase = true)
} catch (e: IllegalArgumentException) {
    false
}

fun Date.asISO8601(): String = isoFormat().format(this)

fun String.fromISO8601ToDate(): Date? = try {
    isoFormat().parse(this)
} catch (e: Exception) {
    null
}

fun JSONObject.getStringOrNull(key: String): String? =
    if (has(key) && !isNull(key)) optString(key) else null

fun JSONObject.getNonBlankStringOrNull(key: String): String? = getStringOrNull(key)?.takeIf { it.isNotBlank() }

fun JSONObject.isNotEmpty(): Boolean = length() > 0

/** The object's entries as a map, nested objects and arrays included. */
fun JSONObject.toMap(): Map<String, Any?> =
    keys().asSequence().associateWith { key -> unwrap(opt(key)) }

private fun unwrap(value: Any?): Any? = when (value) {
    JSONObject.NULL -> null
    is JSONObject -> value.toMap()
    is JSONArray -> (0 until value.length()).map { unwrap(value.opt(it)) }
    else -> value
}

/**
 * Flattens nested maps into one level with camel-case keys under the prefix, e.g. prefix "attribute"
 * and {"size": {"cm": 3}} give {"attributeSizeCm": 3}.
 */
fun Map<String, Any?>?.flattenCamelCase(prefix: String = ""): Map<String, Any?> {
    val result = LinkedHashMap<String, Any?>()
    this?.forEach { (key, value) ->
        val name = if (prefix.isEmpty()) key else prefix + key.replaceFirstChar { it.uppercaseChar() }
        if (value is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            result.putAll((value as Map<String, Any?>).flattenCamelCase(name))
        } else {
            result[name] = value
        }
    }
    return result
}

/** "true" or "1" give 1, anything else 0. */
fun String?.toBooleanInt(): Int = if (this.equals("true", ignoreCase = true) || this == "1") 1 else 0

fun String.deserializeIds(): Array<String?>? = try {
    JSONArray(this).let { array -> Array(array.length()) { array.optString(it, null) } }
} catch (e: Exception) {
    null
}

/** The events' ids as a JSON array, the form deserializeIds reads back. */
fun List<QueueEvent?>.serializeAnalyticItemIds(): String =
    JSONArray().also { array -> forEach { event -> event?.let { array.put(it.eventId) } } }.toString()
