package com.pelranex.common.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors are ARGB hex values; the leading byte 0xFF means fully opaque.
 */
val Color.Companion.Blueberry get() = Color(0xFF041C2C)

val Color.Companion.BlueberryLight get() = Color(0xFF2E4355)
val Color.Companion.BalticSeaGrey get() = Color(0xFF3D3C3F)
val Color.Companion.RedIga get() = Color(0xFFE20025)
val Color.Companion.PaleRedIga get() = Color(0xFFFFE9EC)
val Color.Companion.NeutralGrey get() = Color(0xFFF5F5F5)

/**
 * Same value as NeutralGrey200, so the two names render identically.
 */
val Color.Companion.NeutralGrey100 get() = Color(0xFFDFDFDF)

val Color.Companion.LimeGreen get() = Color(0xFF9ACA3C)
val Color.Companion.PineGreen get() = Color(0xFF12823D)

val Color.Companion.ForestGreen get() = Color(0xFF116933)
val Color.Companion.LightForestGreen get() = Color(0xFF5CA276)
val Color.Companion.VeryLightForestGreen get() = Color(0xFF8DBE9F)
val Color.Companion.BarelyForestGreen get() = Color(0xFFEBF3DB)
val Color.Companion.TartApple get() = Color(0xFFBADA7B)
val Color.Companion.GreenMana get() = Color(0xFF22B574)

/**
 * Same value as BalticSeaGrey.
 */
val Color.Companion.GreyText get() = Color(0xFF3D3C3F)
val Color.Companion.GreyMedium get() = Color(0xFF9D9D9D)
val Color.Companion.GreyLight get() = Color(0xFFCCCCCC)
val Color.Companion.GreyExtraLight get() = Color(0xFFF8F8F8)

val Color.Companion.Turquoise get() = Color(0xFF00A6A5)
val Color.Companion.TurquoiseDark get() = Color(0xFF008080)

val Color.Companion.Maize get() = Color(0xFFF9BA00)
val Color.Companion.Berry get() = Color(0xFFDF1178)
val Color.Companion.RedDark get() = Color(0xFFAA2123)
val Color.Companion.RedLight get() = Color(0xFFF7BCBD)
val Color.Companion.Mosque get() = Color(0xFF005959)
val Color.Companion.Telemagenta get() = Color(0xFFCD3077)

/**
 * Alpha 0xA6 is about 65% opacity black, used as a scrim over content.
 */
val Color.Companion.BlackOverlay get() = Color(0xA6000000)
/**
 * Alpha 0x4D is about 30% opacity black, a lighter scrim than BlackOverlay.
 */
val Color.Companion.LightBlackOverlay get() = Color(0x4D000000)
val Color.Companion.LavenderIndigo get() = Color(0xFF9B43FF)
val Color.Companion.GreyCloud get() = Color(0xFFB5B5B5)

val Color.Companion.Charcoal get() = Color(0xFF292929)
val Color.Companion.LightBlue get() = Color(0xFFE2E6E8)
val Color.Companion.BarelyBlue get() = Color(0xFFE9F3F7)
val Color.Companion.LightGrey get() = Color(0xFFEBEBEB)

val Color.Companion.NeutralGrey200 get() = Color(0xFFDFDFDF)

val Color.Companion.NeutralGrey400 get() = Color(0xFFA5A4A6)
val Color.Companion.BlueCloud get() = Color(0xFFE4ECF0)
val Color.Companion.BlueDarkSky get() = Color(0xFF1E2A44)


val Color.Companion.DustyGrey get() = Color(0xFF979797)


val Color.Companion.VoilaBlue get() = Color(0xFF00D6FF)

val Color.Companion.SmokedOrange get() = Color(0xFFE96719)

val Color.Companion.LightGreyText get() = Color(0xFF6F6D73)

val Color.Companion.SearchBarHint get() = Color(0xFF9E9D9F)

val Color.Companion.Alert get() = Color(0xFFFFE6E6)
