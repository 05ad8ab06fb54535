/*
 * Converts raw remote configuration strings into plain maps, emitting exactly one map per upstream
 * value; it borrows the service's Json and crash reporter.
 */
package com.pelranex.common.config

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * Turns each upstream value, a JSON object as a string, into a map of its top-level entries
 * (primitives as String, Boolean, Long or Double; nested values as their JsonElement). A null or
 * unparsable value gives an empty map; parse failures are reported.
 */
internal class RemoteConfigurationMapCollector<T>(
    private val collector: FlowCollector<Map<String, @JvmSuppressWildcards Any?>>,
    private val impl: RemoteConfigurationServiceImpl,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The upstream must carry String or null; any other type fails this cast with
        // ClassCastException.
        val jsonObject: JsonObject? = (value as String?)?.let {
            try {
                impl.json.parseToJsonElement(it).jsonObject
            } catch (exception: IllegalArgumentException) {
                // Covers malformed text, since SerializationException extends
                // IllegalArgumentException, and also valid JSON that isn't an object, which
                // jsonObject rejects.
                impl.crashReportingService.logNonFatal(exception)
                null
            }
        }
        collector.emit(jsonObject?.mapValues { (_, element) -> element.toValue() } ?: emptyMap())
    }

    /**
     * Quoted values stay strings: "1" gives "1", 1 gives Long 1, 1.5 gives Double 1.5, and true
     * gives Boolean true.
     */
    private fun JsonElement.toValue(): Any? = when (this) {
        is JsonNull -> null
        is JsonPrimitive -> if (isString) content else booleanOrNull ?: longOrNull ?: doubleOrNull ?: content
        else -> this
    }
}
