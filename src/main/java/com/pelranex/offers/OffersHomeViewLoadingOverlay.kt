/*
 * Overlay content for an animated-visibility block. It only shows the blocking loading indicator
 * and leaves the scope receiver unused.
 */
package com.pelranex.offers

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.pelranex.common.ui.BlockingLoadingIndicator

internal val OffersHomeViewLoadingOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
    BlockingLoadingIndicator()
}
