/*
 * Each getter reads a composition local, so it only works while composing and returns whatever
 * value the nearest enclosing provider supplied.
 */
package com.pelranex.common.ui.theme

import androidx.compose.runtime.Composable

object BannerTheme {

    val typography: StyleSheetTypography
        @Composable
        get() = LocalStyleSheetTypography.current
    val colors: StyleSheetColors
        @Composable
        get() = LocalStyleSheetColor.current
}
