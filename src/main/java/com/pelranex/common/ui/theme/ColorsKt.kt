/*
 * Defines named colours as extension properties on Color.Companion, so callers write
 * Color.blueberry. Each getter has no backing field and builds its Color from a 32-bit ARGB
 * literal every time it is read. Names that share a value are not linked to each other, so editing
 * one shade leaves the others as they are.
 */
package com.pelranex.common.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Literals read as 0xAARRGGBB, where the leading FF alpha makes the colour fully opaque.
 */
val Color.Companion.blueberry get() = Color(0xFF041C2C)

val Color.Companion.blueberryLight get() = Color(0xFF2E4355)
val Color.Companion.balticSeaGrey get() = Color(0xFF3D3C3F)
val Color.Companion.redIga get() = Color(0xFFE20025)
val Color.Companion.paleRedIga get() = Color(0xFFFFE9EC)
val Color.Companion.neutralGrey get() = Color(0xFFF5F5F5)

/**
 * Same value as neutralGrey200, so the two names render identically.
 */
val Color.Companion.neutralGrey100 get() = Color(0xFFDFDFDF)

val Color.Companion.limeGreen get() = Color(0xFF9ACA3C)
val Color.Companion.pineGreen get() = Color(0xFF12823D)

val Color.Companion.forestGreen get() = Color(0xFF116933)
val Color.Companion.lightForestGreen get() = Color(0xFF5CA276)
val Color.Companion.veryLightForestGreen get() = Color(0xFF8DBE9F)
val Color.Companion.barelyForestGreen get() = Color(0xFFEBF3DB)
val Color.Companion.tartApple get() = Color(0xFFBADA7B)
val Color.Companion.greenMana get() = Color(0xFF22B574)

/**
 * Same value as balticSeaGrey.
 */
val Color.Companion.greyText get() = Color(0xFF3D3C3F)
val Color.Companion.greyMedium get() = Color(0xFF9D9D9D)
val Color.Companion.greyLight get() = Color(0xFFCCCCCC)
val Color.Companion.greyExtraLight get() = Color(0xFFF8F8F8)

val Color.Companion.turquoise get() = Color(0xFF00A6A5)
val Color.Companion.turquoiseDark get() = Color(0xFF008080)

val Color.Companion.maize get() = Color(0xFFF9BA00)
val Color.Companion.berry get() = Color(0xFFDF1178)
val Color.Companion.redDark get() = Color(0xFFAA2123)
val Color.Companion.redLight get() = Color(0xFFF7BCBD)
val Color.Companion.mosque get() = Color(0xFF005959)
val Color.Companion.telemagenta get() = Color(0xFFCD3077)

/**
 * Alpha 0xA6 is 166 out of 255, so this black is about 65% opaque.
 */
val Color.Companion.blackOverlay get() = Color(0xA6000000)
/**
 * Alpha 0x4D is about 30% opacity black, a lighter scrim than blackOverlay.
 */
val Color.Companion.lightBlackOverlay get() = Color(0x4D000000)
val Color.Companion.lavenderIndigo get() = Color(0xFF9B43FF)
val Color.Companion.greyCloud get() = Color(0xFFB5B5B5)

val Color.Companion.charcoal get() = Color(0xFF292929)
val Color.Companion.lightBlue get() = Color(0xFFE2E6E8)
val Color.Companion.barelyBlue get() = Color(0xFFE9F3F7)
val Color.Companion.lightGrey get() = Color(0xFFEBEBEB)

val Color.Companion.neutralGrey200 get() = Color(0xFFDFDFDF)

val Color.Companion.neutralGrey400 get() = Color(0xFFA5A4A6)
val Color.Companion.blueCloud get() = Color(0xFFE4ECF0)
val Color.Companion.blueDarkSky get() = Color(0xFF1E2A44)


val Color.Companion.dustyGrey get() = Color(0xFF979797)


val Color.Companion.voilaBlue get() = Color(0xFF00D6FF)

val Color.Companion.smokedOrange get() = Color(0xFFE96719)

val Color.Companion.lightGreyText get() = Color(0xFF6F6D73)

val Color.Companion.searchBarHint get() = Color(0xFF9E9D9F)

val Color.Companion.alert get() = Color(0xFFFFE6E6)

/**
 * Text and icons drawn on maize.
 */
val Color.Companion.onMaize get() = Color(0xFF041C2C)
