/*
 * Defines the root view model contract: it holds the main view model and publishes the current
 * network banner as a StateFlow.
 */
package com.pelranex.foodjourney.common.viewmodels.root

import com.dralanor.pilot.viewmodel.PilotViewModel
import com.pelranex.foodjourney.common.viewmodels.main.FJMainViewModel
import kotlinx.coroutines.flow.StateFlow

abstract class FJRootViewModel : PilotViewModel() {
    abstract val mainViewModel: FJMainViewModel
    abstract val networkState: StateFlow<NetworkBanner>
}
