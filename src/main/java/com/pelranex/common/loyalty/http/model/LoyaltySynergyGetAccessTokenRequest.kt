/*
 * Serializable request body holding client id, client secret, scope and grant type, all required
 * non-null strings.
 */
package com.pelranex.common.loyalty.http.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySynergyGetAccessTokenRequest(
    val clientId: String,
    val clientSecret: String,
    val scope: String,
    val grantType: String,
)
