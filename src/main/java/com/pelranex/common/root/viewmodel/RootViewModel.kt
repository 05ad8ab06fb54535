/*
 * Exposes the root screen's nullable banner and app state as read-only values, and accepts device
 * orientation changes.
 */
package com.pelranex.common.root.viewmodel

import com.pelranex.common.bootstrap.AppState
import com.pelranex.common.viewmodels.common.BaseViewModel

interface RootViewModel: BaseViewModel {
    val banner: RootBanner?
    val state: AppState

    fun onDeviceOrientationChanged(orientation: DeviceOrientation)

}
