package com.dralanor.pilot.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope

/**
 * Base of the shared view models; the platform keeps them across configuration changes and clears
 * them when their screen is gone for good.
 */
abstract class PilotViewModel : ViewModel()

/** Lives until the view model is cleared; work launched here is cancelled then. */
val PilotViewModel.viewModelScope: CoroutineScope
    get() = lifecycleViewModelScope
