/*
 * Ties the view model's appearance work to the hosting lifecycle while this is composed: each
 * start hands it a fresh scope, and a stop or disposal cancels that scope.
 */
package com.dralanor.pilot.components.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dralanor.pilot.components.lifecycle.PilotAppearanceLifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Shows [content] and tells [viewModel] when it appears: each time the hosting lifecycle starts
 * while this is composed. The scope handed to onAppear is cancelled when the lifecycle stops or
 * this leaves the composition.
 */
@Composable
fun PilotLifecycleView(
    viewModel: PilotAppearanceLifecycleViewModel,
    content: @Composable () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(viewModel, lifecycleOwner) {
        var appearanceScope: CoroutineScope? = null
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // A cancelled scope cannot launch again, so each start makes a new one;
                    // SupervisorJob keeps one failed child from cancelling its siblings.
                    appearanceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also(viewModel::onAppear)
                }
                Lifecycle.Event.ON_STOP -> {
                    appearanceScope?.cancel()
                    appearanceScope = null
                }
                else -> Unit
            }
        }
        // If the lifecycle is already started, adding the observer replays ON_START at once, so
        // onAppear also runs on first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Covers leaving the composition while started, when no ON_STOP arrives to cancel the
            // scope.
            appearanceScope?.cancel()
        }
    }
    content()
}
