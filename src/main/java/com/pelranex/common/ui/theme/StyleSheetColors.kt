package com.pelranex.common.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Color system that uses the StyleSheet naming.
 */
@Immutable
data class StyleSheetColors(
    /**
     * Core palette
     */
    val primary: Color = Color.Unspecified,
    val primaryLight: Color = Color.Unspecified,
    val primaryDark: Color = Color.Unspecified,
    val primaryDisabled: Color = Color.Unspecified,
    val onPrimary: Color = Color.Unspecified,

    val secondary: Color = Color.Unspecified,
    val secondaryLight: Color = Color.Unspecified,
    val secondaryDark: Color = Color.Unspecified,
    val secondaryDisabled: Color = Color.Unspecified,
    val secondaryVariant: Color = Color.Unspecified,
    val onSecondary: Color = Color.Unspecified,

    val accent: Color = Color.Unspecified,
    val accentLight: Color = Color.Unspecified,
    val accentDark: Color = Color.Unspecified,
    val accentDisabled: Color = Color.Unspecified,
    val onAccent: Color = Color.Unspecified,

    val neutral: Color = Color.Unspecified,
    val neutralLight: Color = Color.Unspecified,
    val neutralDark: Color = Color.Unspecified,
    val neutralDisabled: Color = Color.Unspecified,
    val onNeutral: Color = Color.Unspecified,

    /**
     * Background colour of the app
     */
    val background: Color = Color.Unspecified,

    val onBackground: Color = Color.Unspecified,
    val onBackgroundDisabled: Color = Color.Unspecified,

    /**
     * Surface colour of the app
     */
    val surface: Color = Color.Unspecified,

    val onSurface: Color = Color.Unspecified,
    val onSurfaceDisabled: Color = Color.Unspecified,
    val error: Color = Color.Unspecified,

    val loyaltyAccent: Color = Color.Unspecified,
    val onLoyaltyAccent: Color = Color.Unspecified,
    val priceRegular: Color = Color.Unspecified,
    val priceSale: Color = Color.Unspecified,

    val accentVeryLight: Color = Color.Unspecified,
    val primaryNeutral: Color = Color.Unspecified,
    val homeErrorPrimaryColor: Color = Color.Unspecified,
    val surfaceHighlight: Color = Color.Unspecified,
    val applicationUpdateButtonBorder: Color = Color.Unspecified,
    val applicationUpdateButtonBackground: Color = Color.Unspecified

)
