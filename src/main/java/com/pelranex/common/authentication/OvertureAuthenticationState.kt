/*
 * Three ordered levels of authentication the application can report.
 */
package com.pelranex.common.authentication

enum class OvertureAuthenticationState {
    NOT_AUTHENTICATED,
    AUTHENTICATED,
    LOGGED_IN
}
