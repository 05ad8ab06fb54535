/*
 * Token state that is either a Value holding the token string, or NotSet.
 */
package com.pelranex.common.model.notification

sealed class FirebaseToken {
    data class Value(val value: String): FirebaseToken()
    object NotSet: FirebaseToken()
}
