/*
 * Callbacks the all-flyers screen uses to open one flyer's details, on top of the shared base
 * navigation.
 */
package com.pelranex.common.flyer.viewmodel.all

import com.pelranex.common.flyer.viewmodel.FlyerDetailsNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface AllFlyersNavigationDelegate : BaseNavigationDelegate {

    /**
     * Navigation Events
     */
    fun navigateToFlyerDetails(flyerDetailsNavigationData: FlyerDetailsNavigationData)
}
