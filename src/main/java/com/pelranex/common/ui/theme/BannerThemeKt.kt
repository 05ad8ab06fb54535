/*
 * Chooses a theme from the value held by Banner.current and wraps the content in it; for any
 * banner other than the two matched here, nothing is emitted.
 */
package com.pelranex.common.ui.theme

import androidx.compose.runtime.Composable
import com.pelranex.common.bootstrap.Banner

@Composable
fun BannerTheme(content: @Composable () -> Unit) {
    val banner = Banner.current.value
    when (banner) {
        Banner.IGA -> IgaTheme(content = content)
        Banner.THRIFTY_FOODS -> ThriftyFoodsTheme(content = content)
        else -> {}
    }
}
