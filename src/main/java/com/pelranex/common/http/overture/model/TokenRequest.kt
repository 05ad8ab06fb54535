/*
 * Serializable pair of required handle and platform strings; decoding fails if either is missing.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

@Serializable
data class TokenRequest(
    val handle: String,
    val platform: String
)
