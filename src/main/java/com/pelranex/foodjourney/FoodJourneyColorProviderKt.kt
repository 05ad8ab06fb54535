/*
 * Top-level palette values: a static composition local passes a FoodJourneyColorProvider down the
 * Compose tree, and a separate all-unspecified instance serves as a ready default; JvmName fixes
 * their Java class name.
 */
@file:JvmName("FoodJourneyColorProviderKt")

package com.pelranex.foodjourney

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Static local: providing a new palette recomposes the whole subtree inside the provider, not only
 * the readers.
 */
val LocalFJColorProvider = staticCompositionLocalOf<FoodJourneyColorProvider> {
    // Runs when current is read with no provider above; every colour is Color.Unspecified, so the
    // result equals DefaultFJColorProvider.
    FoodJourneyColorProvider(
        backgroundColor = Color.Unspecified,
        principal1 = Color.Unspecified,
        principal1_200 = Color.Unspecified,
        principal1_400 = Color.Unspecified,
        principal2 = Color.Unspecified,
        principal3 = Color.Unspecified,
        principal3_100 = Color.Unspecified,
        dividerRed = Color.Unspecified,
        neutralGray = Color.Unspecified,
        neutralGray100 = Color.Unspecified,
        neutralGrey200 = Color.Unspecified,
        neutralGrey400 = Color.Unspecified,
        listItemSelected = Color.Unspecified,
        primaryButtonloadingSpinnerColor = Color.Unspecified
    )
}

/**
 * Holds the same values as the local's fallback, for passing explicitly.
 */
val DefaultFJColorProvider = FoodJourneyColorProvider(
    backgroundColor = Color.Unspecified,
    principal1 = Color.Unspecified,
    principal1_200 = Color.Unspecified,
    principal1_400 = Color.Unspecified,
    principal2 = Color.Unspecified,
    principal3 = Color.Unspecified,
    principal3_100 = Color.Unspecified,
    dividerRed = Color.Unspecified,
    neutralGray = Color.Unspecified,
    neutralGray100 = Color.Unspecified,
    neutralGrey200 = Color.Unspecified,
    neutralGrey400 = Color.Unspecified,
    listItemSelected = Color.Unspecified,
    primaryButtonloadingSpinnerColor = Color.Unspecified
)
