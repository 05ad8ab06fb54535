/*
 * Thrown when a profile update is attempted without a set profile.
 */
package com.pelranex.common.user

sealed class OvertureProfileError(
    override val message: String,
) : IllegalStateException(message) {
    data object NotLoggedIn : OvertureProfileError("Cannot updateProfile if user is not logged in")
}
