/*
 * Contract that exposes login state as a Flow, starts navigation from given navigation data, and
 * processes a returned result through a navigation delegate.
 */
package com.pelranex.common.gigya.controller

import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

import kotlinx.coroutines.flow.Flow

interface GigyaControllerV2 {

    fun isLoggedIn(): Flow<Boolean>
    fun navigateToGigya(
        navigationData: GigyaNavigationData,
        navigationDelegate: BaseNavigationDelegate
    )
    /**
     * Both result arguments are nullable, so implementations must handle a missing key or payload.
     */
    fun handleBackData(
        resultKey: String?,
        resultSerializedData: String?,
        navigationDelegate: BaseNavigationDelegate,
    )

}
