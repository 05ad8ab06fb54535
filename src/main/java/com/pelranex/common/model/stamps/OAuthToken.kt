/*
 * Models the token state as a sealed class in which only the Value case is marked Serializable and
 * carries an optional type and lifetime.
 */
package com.pelranex.common.model.stamps

import kotlinx.serialization.Serializable

/**
 * An OAuth access token: NotSet until one is fetched or read back from storage.
 */
sealed class OAuthToken {
    object NotSet : OAuthToken()

    @Serializable
    data class Value(
        val accessToken: String,
        val tokenType: String? = null,
        val expiresIn: Long? = null,
    ) : OAuthToken()
}
