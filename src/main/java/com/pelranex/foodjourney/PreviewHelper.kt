/*
 * Supplies fixed values for Compose previews: a translation source, a color palette, a set of text
 * styles and a wrapper composable that installs them. FJPreview wraps its content in FJTheme,
 * overrides the color and font composition locals with the preview providers, builds an
 * FJViewModelFactoryPreview around previewI18N and hands that factory to the content. The
 * top-level values are initialized once, when the file's class is first loaded, so the translation
 * file is read at most once per process.
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.KWord
import com.dralanor.trikot.kword.android.PreviewI18N
import com.pelranex.foodjourney.common.viewmodels.factory.FJViewModelFactoryPreview
import com.pelranex.foodjourney.components.FJTheme

// Falls back to the shared KWord instance when the translation file can't be loaded
val previewI18N: DefaultI18N =
    try {
        // The path is absolute, so it resolves only where that exact directory layout exists.
        PreviewI18N("/home/runner/work/pelranex-mobile/pelranex-mobile/foodjourney/common/src/commonMain/resources/translations_foodjourney/fj_translation.en.json")
    } catch (e: Exception) {
        KWord
    }

/**
 * Each value is an ARGB long whose alpha byte is FF, so every color here is fully opaque.
 */
internal val principal3Preview = Color(0xFFE20025)
internal val backgroundColorPreview = Color(0xFFF1F5F8)
internal val principal1Preview = Color(0xFFAEC5CE)
internal val principal1_200Preview = Color(0xFFD0E2EE)
internal val principal1_400Preview = Color(0xFF9AB5C0)
internal val principal2Preview = Color(0xFF041C2C)
internal val principal3_100Preview = Color(0xFFFFDEE3)
internal val dividerRedPreview = Color(0xFFF9CCD3)
internal val neutralGrayPreview = Color(0xFFF5F5F5)
internal val neutralGray100Preview = Color(0xFFE9F3F7)
internal val neutralGrey200Preview = Color(0xFFDFDFDF)
internal val neutralGrey400Preview = Color(0xFFA5A4A6)
internal val loadingSpinnerColor = Color(0xFFFFFFFF)

/**
 * listItemSelected reuses the background color, so in previews a selected list item is drawn in
 * the same color as the background.
 */
internal val foodJourneyColorProviderPreview = FoodJourneyColorProvider(
    backgroundColor = backgroundColorPreview,
    principal1 = principal1Preview,
    principal1_200 = principal1_200Preview,
    principal1_400 = principal1_400Preview,
    principal2 = principal2Preview,
    principal3 = principal3Preview,
    principal3_100 = principal3_100Preview,
    dividerRed = dividerRedPreview,
    neutralGray = neutralGrayPreview,
    neutralGray100 = neutralGray100Preview,
    neutralGrey200 = neutralGrey200Preview,
    neutralGrey400 = neutralGrey400Preview,
    listItemSelected = backgroundColorPreview,
    primaryButtonloadingSpinnerColor = Color.White
)

/**
 * Most line heights are 1.2 times the font size, for example 19sp gives 22.8sp and 12sp gives
 * 14.4sp. The 14sp styles use 1.25 (17.5sp), and muliRegular pairs 12sp with 19.6sp.
 */
internal val foodJourneyFontProviderPreview = FoodJourneyFontProvider(
    titleMedium = TextStyle(
        fontSize = 19.sp,
        fontWeight = FontWeight.W800,
        lineHeight = 22.8.sp
    ),
    valueLargeRegular = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 19.2.sp,
    ),
    valueSmallRegular = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 17.5.sp,
    ),
    valueSmallMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 17.5.sp,
    ),
    labelSmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 14.4.sp,
    ),
    muliBold = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W800,
        lineHeight = 19.sp,
    ),
    valueSmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 17.57.sp,
    ),
    body = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 18.8.sp,
    ),
    listTextSmall = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 12.55.sp,
    ),
    labelSmallRegular = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 14.4.sp,
    ),
    muliRegular = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 19.6.sp,
    )
)

/**
 * Preview composables call this and receive the factory as their lambda argument, rather than
 * building their own theme or factory.
 */
@Composable
internal fun FJPreview(
    content: @Composable (FJViewModelFactoryPreview) -> Unit
) {
    FJTheme {
        // Provided inside FJTheme so these preview values override whatever the theme itself
        // supplies for LocalFJColorProvider and LocalFJFontProvider.
        CompositionLocalProvider(
            LocalFJColorProvider provides foodJourneyColorProviderPreview,
            LocalFJFontProvider provides foodJourneyFontProviderPreview
        ) {
            val fjViewModelFactory = FJViewModelFactoryPreview(
                i18N = previewI18N
            )
            // Content runs inside both FJTheme and the overriding provider, so any read of
            // LocalFJColorProvider or LocalFJFontProvider gets the preview values above.
            content(fjViewModelFactory)
        }
    }
}
