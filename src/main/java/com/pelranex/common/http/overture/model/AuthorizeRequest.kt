/*
 * Serializable pair of a jwt string and a platform name, both plain text.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizeRequest(
    val jwt: String,
    val platform: String,
)
