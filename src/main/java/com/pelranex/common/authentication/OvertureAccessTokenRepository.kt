package com.pelranex.common.authentication

import com.pelranex.foodjourney.common.http.AuthenticationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Repository that stores the access token that is used for authentication.
 */
interface OvertureAccessTokenRepository : AuthenticationProvider {

    /**
     * Store the new given [accessToken]
     */
    fun setAccessToken(
        accessToken: OvertureAccessToken,
    )

    /**
     * Returns the current access token state.
     * @return Access token of the user
     */
    val accessToken: StateFlow<OvertureAccessToken>

    /**
     * Returns the access token as [String].
     * @return Access token of the user.
     */
    val rawAccessToken: Flow<String>
}
