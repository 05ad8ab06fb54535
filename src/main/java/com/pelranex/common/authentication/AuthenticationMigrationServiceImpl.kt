/*
 * Moves an access token saved under a legacy key-value entry into OvertureAccessTokenRepository.
 * Collecting the flow reads the legacy string and wraps it as Authorized if the Gigya SDK reports
 * a login, or as Authenticated if not. A logged-in user also triggers a Gigya token refresh. The
 * legacy entry is then deleted so later runs find nothing to move.
 */
package com.pelranex.common.authentication

import com.pelranex.common.bootstrap.bootStateLog
import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.GigyaSDKWrapperV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single

@Single
class AuthenticationMigrationServiceImpl(
    private val gigyaSDKWrapperV2: GigyaSDKWrapperV2,
    private val gigyaRepository: GigyaRepository,
    private val keyValueStorageBridge: SCRATCHKeyValueStorageBridge,
    private val overtureAccessTokenRepository: OvertureAccessTokenRepository,
) : AuthenticationMigrationService {

    override fun migrateDataIfNeeded(): Flow<Unit> = flow {
        val legacyAccessToken = keyValueStorageBridge.getString(LEGACY_TOKEN_KEY)

        if (legacyAccessToken != null) {
            if (gigyaSDKWrapperV2.isLoggedIn()) {
                bootStateLog("Legacy auth token found (Authorized), migrating")
                overtureAccessTokenRepository.setAccessToken(OvertureAccessToken.Authorized(legacyAccessToken))
                gigyaRepository.refreshToken()
            } else {
                bootStateLog("Legacy auth token found (Authenticated), migrating")
                overtureAccessTokenRepository.setAccessToken(OvertureAccessToken.Authenticated(legacyAccessToken))
            }

            // This runs only after storing, so an exception from setAccessToken or refreshToken
            // leaves the legacy entry for the next attempt.
            keyValueStorageBridge.remove(LEGACY_TOKEN_KEY)
        }
        // Emitted whether or not a legacy token existed, so collectors can always chain on
        // completion.
        emit(Unit)
    }

    companion object {
        private const val LEGACY_TOKEN_KEY = "authToken"
    }
}
