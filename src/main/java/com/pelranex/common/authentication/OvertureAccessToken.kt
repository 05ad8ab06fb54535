/*
 * Models the token's status as a closed, serializable set of four states, two of which carry the
 * token string.
 */
package com.pelranex.common.authentication

import kotlinx.serialization.Serializable

/**
 * Represents the status of the token
 */
@Serializable
sealed interface OvertureAccessToken {

    @Serializable
    data object NotSet : OvertureAccessToken

    /**
     * Authorized and Authenticated hold the same token field, so only their type tells them apart.
     */
    @Serializable
    data class Authorized(
        val token: String,
    ) : OvertureAccessToken

    @Serializable
    data class Authenticated(
        val token: String,
    ) : OvertureAccessToken

    @Serializable
    data object Expired : OvertureAccessToken
}
