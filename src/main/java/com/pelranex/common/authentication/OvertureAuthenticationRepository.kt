package com.pelranex.common.authentication

import kotlinx.coroutines.flow.Flow

/**
 * Exposes authentication state as flows, so collectors see each change rather than polling.
 */
interface OvertureAuthenticationRepository {

    /**
     * The overall authentication state of the application
     */
    val authenticationState: Flow<OvertureAuthenticationState>

    /**
     * The state of the authentication operation
     */
    val authenticationOperationState: Flow<AuthenticationOperationResult>

    /**
     * Retries the authentication request
     */
    suspend fun retry()
}
