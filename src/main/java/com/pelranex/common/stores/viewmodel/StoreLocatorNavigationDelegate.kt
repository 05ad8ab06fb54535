package com.pelranex.common.stores.viewmodel

import com.pelranex.common.stores.usecase.StoreDetailsViewData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.voila.VoilaNavigationDelegate

/**
 * Adds store-locator destinations on top of the shared base and Voila navigation.
 */
interface StoreLocatorNavigationDelegate : BaseNavigationDelegate, VoilaNavigationDelegate {
    /**
     * Hands the selected store's details to an external maps app.
     */
    fun navigateToExternalMaps(storeDetailsViewData: StoreDetailsViewData)
    /**
     * Opens the system's settings page of this app, where its permissions are granted.
     */
    fun navigateToSystemAppSettings()
}
