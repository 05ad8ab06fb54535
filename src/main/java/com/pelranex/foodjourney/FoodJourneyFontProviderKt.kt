/*
 * Defines the composition local for the food journey text styles and a shared default instance,
 * both filling all eleven styles with TextStyle.Default. Because the local is static, providing a
 * new value recomposes the whole subtree under the provider rather than only the composables that
 * read it.
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * The food journey's text styles, provided once near the root; with no provider above, every
 * style is the default text style.
 */
val LocalFJFontProvider = staticCompositionLocalOf {
    // The lambda runs only when a composable reads the local with no provider above it.
    FoodJourneyFontProvider(
        titleMedium = TextStyle.Default,
        valueLargeRegular = TextStyle.Default,
        valueSmallRegular = TextStyle.Default,
        valueSmallMedium = TextStyle.Default,
        valueSmall = TextStyle.Default,
        labelSmall = TextStyle.Default,
        labelSmallRegular = TextStyle.Default,
        muliBold = TextStyle.Default,
        muliRegular = TextStyle.Default,
        listTextSmall = TextStyle.Default,
        body = TextStyle.Default
    )
}

/**
 * Same default text styles as the local's default, built once so callers can reuse one instance.
 */
val DefaultFJFontProvider = FoodJourneyFontProvider(
    titleMedium = TextStyle.Default,
    valueLargeRegular = TextStyle.Default,
    valueSmallRegular = TextStyle.Default,
    valueSmallMedium = TextStyle.Default,
    valueSmall = TextStyle.Default,
    labelSmall = TextStyle.Default,
    labelSmallRegular = TextStyle.Default,
    muliBold = TextStyle.Default,
    muliRegular = TextStyle.Default,
    listTextSmall = TextStyle.Default,
    body = TextStyle.Default
)
