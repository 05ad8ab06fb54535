/*
 * Token state: a JWT string, an explicit logout, or not yet set.
 */
package com.pelranex.common.gigya

sealed interface GigyaToken {
    data class Value(val jwtToken: String) : GigyaToken
    data object LoggedOut : GigyaToken
    data object NotSet : GigyaToken
}
