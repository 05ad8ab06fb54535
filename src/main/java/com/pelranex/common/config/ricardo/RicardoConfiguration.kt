/*
 * Serializable settings: an endpoint URL, an authorization token, and optional basic-auth user and
 * secret.
 */
package com.pelranex.common.config.ricardo

import kotlinx.serialization.Serializable

@Serializable
data class RicardoConfiguration(
    val endpointUrl: String,
    val authorizationToken: String,
    val basicAuthUser: String? = null,
    val basicAuthSecret: String? = null,
)
