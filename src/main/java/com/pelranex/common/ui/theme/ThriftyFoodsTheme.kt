/*
 * Lays a banner palette over a base theme. The base sets typography, shapes and its own colours,
 * then this function replaces the style sheet colours and part of Material's colours with one
 * shared palette object.
 */
package com.pelranex.common.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Theme of the Thrifty Foods banner: the IGA typography and shapes with the Thrifty Foods palette
 * (charcoal and maize), in the style sheet colours and in Material's colours.
 */
@Composable
fun ThriftyFoodsTheme(content: @Composable () -> Unit) {
    // Runs inside the base theme, so the provider and MaterialTheme below take precedence over
    // whatever that theme sets for the same locals.
    IgaTheme {
        // The nested provider wins over the outer one, so style sheet colour reads within content
        // see this palette.
        CompositionLocalProvider(LocalStyleSheetColor provides thriftyFoodsColors) {
            // Copies the current Material colours, so only the five listed slots change; the
            // others, such as onPrimary and surface, stay as the base theme set them.
            MaterialTheme(
                colors = MaterialTheme.colors.copy(
                    primary = thriftyFoodsColors.primary,
                    secondary = thriftyFoodsColors.secondary,
                    onSecondary = thriftyFoodsColors.onSecondary,
                    onBackground = thriftyFoodsColors.onBackground,
                    onSurface = thriftyFoodsColors.onSurface,
                ),
                content = content
            )
        }
    }
}

/**
 * One instance feeds both the style sheet and the Material colours, so a change here reaches both.
 */
private val thriftyFoodsColors = StyleSheetColors(
    primary = Color.charcoal,
    primaryLight = Color.balticSeaGrey,
    primaryDark = Color.Black,
    onPrimary = Color.White,
    secondary = Color.maize,
    secondaryLight = Color.greyExtraLight,
    secondaryDark = Color.charcoal,
    onSecondary = Color.onMaize,
    accent = Color.maize,
    accentLight = Color.greyExtraLight,
    accentDark = Color.charcoal,
    accentDisabled = Color.greyLight,
    onAccent = Color.onMaize,
    neutral = Color.neutralGrey,
    neutralLight = Color.neutralGrey100,
    neutralDark = Color.greyMedium,
    onNeutral = Color.charcoal,
    background = Color.neutralGrey,
    onBackground = Color.charcoal,
    onBackgroundDisabled = Color.greyMedium,
    surface = Color.White,
    onSurface = Color.charcoal,
    onSurfaceDisabled = Color.greyMedium,
    error = Color.redDark,
    loyaltyAccent = Color.forestGreen,
    onLoyaltyAccent = Color.White,
    priceRegular = Color.charcoal,
    priceSale = Color.redDark,
    accentVeryLight = Color.greyExtraLight,
    primaryNeutral = Color.greyMedium,
    homeErrorPrimaryColor = Color.charcoal,
    surfaceHighlight = Color.neutralGrey,
    applicationUpdateButtonBorder = Color.White,
    applicationUpdateButtonBackground = Color.charcoal
)
