/*
 * Error type exposing a message; the nested exception extends Exception rather than HttpError.
 */
package com.pelranex.common.http.errors

interface HttpError {
    val message: String

    data class NoNetworkException(override val message: String? = null) : Exception(message)
}
