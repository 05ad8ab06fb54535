/*
 * Serializable response nesting a user's first name, last name and providers string, each
 * required.
 */
package com.pelranex.common.gigya

import kotlinx.serialization.Serializable

@Serializable
data class GigyaOnAfterSubmitFlowResponse(val userInfo: UserInfo) {

    @Serializable
    data class UserInfo(
        val firstName: String,
        val lastName: String,
        val providers: String,
    )
}
