package com.pelranex.foodjourney

import androidx.compose.ui.text.TextStyle

/**
 * Holds the common text styles
 */
data class FoodJourneyFontProvider(
    val titleMedium: TextStyle,
    val valueLargeRegular: TextStyle,
    val valueSmallRegular: TextStyle,
    val valueSmallMedium: TextStyle,
    val valueSmall: TextStyle,
    val labelSmall: TextStyle,
    val labelSmallRegular: TextStyle,
    val muliBold: TextStyle,
    val muliRegular: TextStyle,
    val listTextSmall: TextStyle,
    val body: TextStyle
)
