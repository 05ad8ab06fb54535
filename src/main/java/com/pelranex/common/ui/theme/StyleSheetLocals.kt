/*
 * Both are static locals, so providing a new value recomposes the whole provided content. Colours
 * fall back to a default sheet, while reading typography without a provider throws.
 */
package com.pelranex.common.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The style sheets provided by the banner theme (IgaTheme, ThriftyFoodsTheme) to its content.
 * Colors default to unspecified outside a theme; the typography must come from a theme.
 */
val LocalStyleSheetColor = staticCompositionLocalOf { StyleSheetColors() }

val LocalStyleSheetTypography = staticCompositionLocalOf<StyleSheetTypography> {
    error("No StyleSheetTypography provided: wrap the content in BannerTheme.")
}
