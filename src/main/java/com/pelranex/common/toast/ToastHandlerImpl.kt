/*
 * Shows one toast at a time through the navigation delegate and hides it once its duration has
 * passed. A pending hide is cancelled whenever a new toast arrives.
 */
package com.pelranex.common.toast

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single
import kotlin.time.Duration.Companion.seconds

@Single
class ToastHandlerImpl : ToastHandler {
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private var toastJob: Job? = null

    override fun show(toast: Toast, delegate: BaseNavigationDelegate?) {
        // With no delegate nothing is shown, and any running timer is left alone.
        if (delegate == null) return
        // Cancelling first stops the older timer from clearing the newer toast early.
        toastJob?.cancel()

        delegate.showToast(toast)
        toastJob = coroutineScope.launch {
            delay(toast.durationInSeconds.seconds)
            // Passing null to the delegate removes the toast.
            delegate.showToast(null)
            toastJob = null
        }
    }
}
