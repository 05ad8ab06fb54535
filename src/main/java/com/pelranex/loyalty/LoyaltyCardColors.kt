/*
 * The getter is @Composable, so it can be read only during composition and returns the BannerTheme
 * colours current there.
 */
package com.pelranex.loyalty

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.pelranex.common.ui.theme.BannerTheme

/**
 * Background of the loyalty banner card: the banner's surface colour, as on the vertical card
 * details screen, whose card keeps the default surface background.
 */
internal val bannerCardBackground: Color
    @Composable get() = BannerTheme.colors.surface
