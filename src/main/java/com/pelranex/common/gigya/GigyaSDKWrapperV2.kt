/*
 * Contract over an SDK: screen sets report through a callback, while API calls, account fetch and
 * update, and logout suspend.
 */
package com.pelranex.common.gigya

import com.pelranex.common.model.gigya.CommonGigyaUser

interface GigyaSDKWrapperV2 {

    fun initialize(apiKey: String, apiDomain: String)

    fun isLoggedIn(): Boolean

    fun showScreenSet(
        name: String,
        parameters: Map<String, Any?>,
        source: Any?,
        callback: ScreenSetCallback,
    )

    suspend fun send(apiName: String, parameters: Map<String, Any?>): Map<String, Any?>

    /**
     * The flag controls cache invalidation; the result may be NotSet rather than a user.
     */
    suspend fun getAccount(invalidateCache: Boolean): CommonGigyaUser

    suspend fun setAccount(parameters: Map<String, Any?>): CommonGigyaUser

    suspend fun logout()
}
