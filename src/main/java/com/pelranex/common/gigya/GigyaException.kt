/*
 * Exception that can carry an optional numeric code alongside its message.
 */
package com.pelranex.common.gigya

class GigyaException(val code: Int? = null, message: String? = null) : Exception(message)
