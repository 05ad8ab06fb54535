package com.dralanor.pilot.components.lifecycle

import com.dralanor.pilot.viewmodel.PilotViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A view model told each time its screen appears (see PilotLifecycleView).
 */
abstract class PilotAppearanceLifecycleViewModel : PilotViewModel() {
    /**
     * Called on every appearance. [coroutineScope] is cancelled when the screen disappears, so work
     * launched in it runs only while the screen is shown.
     */
    open fun onAppear(coroutineScope: CoroutineScope) {
    }
}
