package com.pelranex.foodjourney.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty background content for the banner's swipe-to-dismiss box
internal val AnimatedBannerViewDismissBackgroundContent: @Composable RowScope.() -> Unit = {
}
