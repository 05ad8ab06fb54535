/*
 * Extracts a typed Synergy error body from a failed HTTP call and accepts fields it does not
 * model.
 */
package com.pelranex.common.loyalty.synergy

import com.dralanor.trikot.http.HttpResponseException
import com.pelranex.common.loyalty.synergy.model.LoyaltySynergyErrorResponse
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * ignoreUnknownKeys lets error bodies carry fields that LoyaltySynergyErrorResponse does not
 * declare without failing the decode.
 */
private val errorJson = Json { ignoreUnknownKeys = true }

/**
 * The error body of a failed Synergy call, when this throwable is an HTTP error whose body is a
 * Synergy error response; null for any other failure.
 */
internal fun Throwable.loyaltyApiErrorResponse(): LoyaltySynergyErrorResponse? {
    // A throwable that is not an HTTP error, or one without a body, returns null before any
    // decoding.
    val body = (this as? HttpResponseException)?.httpResponse?.bodyString ?: return null
    return try {
        errorJson.decodeFromString(LoyaltySynergyErrorResponse.serializer(), body)
    } catch (exception: SerializationException) {
        null
    } catch (exception: IllegalArgumentException) {
        null
    }
}
