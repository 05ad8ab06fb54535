/*
 * Groups fourteen named Compose colours into one palette object that composables read through the
 * composition local beside it.
 */
package com.pelranex.foodjourney

import androidx.compose.ui.graphics.Color

/**
 * Being a data class, palettes with equal colours compare equal, and copy() can change single
 * entries.
 */
data class FoodJourneyColorProvider(
    val backgroundColor: Color,
    val principal1: Color,
    val principal1_200: Color,
    val principal1_400: Color,
    val principal2: Color,
    val principal3: Color,
    val principal3_100: Color,
    val dividerRed: Color,
    val neutralGray: Color,
    val neutralGray100: Color,
    val neutralGrey200: Color,
    val neutralGrey400: Color,
    val listItemSelected: Color,
    val primaryButtonloadingSpinnerColor: Color
)
