package com.pelranex.common.gigya

import com.pelranex.common.model.gigya.CommonGigyaUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Source of the Gigya session state; user() is a StateFlow, so collectors always get the latest
 * user immediately.
 */
interface GigyaRepository {

    /**
     * Gigya user data emitted as the Gigya session builds.
     * @see refreshUser
     */
    fun user(): StateFlow<CommonGigyaUser>

    /**
     * Gigya token data emitted as the Gigya session builds.
     * Call [refreshToken] to trigger an update of the token.
     */
    fun token(): Flow<GigyaToken>

    /**
     * Triggers an update of the gigya token.
     * @see user, token
     */
    suspend fun refreshToken()

    /**
     * Shows a Gigya screen set for the given navigation data
     */
    suspend fun showScreenSet(navigationData: GigyaNavigationData, source: Any?): ScreenSetResult

    /**
     * Retrieves the latest user data
     * @returns new updated user
     */
    suspend fun refreshUser(): CommonGigyaUser

    /**
     * Updates the user's data
     */
    suspend fun updateUser(updateData: GigyaUserUpdateData)

    /**
     * Resets the gigya loyalty data
     */
    suspend fun resetGigyaLoyalty()

    /**
     * Logs the user out
     */
    suspend fun logout(isComingFromUserAction: Boolean = false)
}
