/*
 * Outcome of an authentication operation: either the resulting OvertureAuthenticationState or the
 * Throwable that caused the failure.
 */
package com.pelranex.common.authentication

sealed interface AuthenticationOperationResult {
    data class Success(val state: OvertureAuthenticationState) : AuthenticationOperationResult
    data class Error(val cause: Throwable) : AuthenticationOperationResult
}
