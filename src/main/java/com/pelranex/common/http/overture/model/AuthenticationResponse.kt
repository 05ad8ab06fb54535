/*
 * Serializable holder of a string value and its expiry date, the date kept as unparsed text.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationResponse(
    val value: String,
    val expiryDate: String,
)
