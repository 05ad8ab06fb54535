/*
 * Maps each PelranexButtonStyle to its background, border and text colors, taken from BannerTheme
 * or a color resource. All three are composable because they read the theme and resources, so they
 * can only be called during composition.
 */
package com.pelranex.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.pelranex.R
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.common.PelranexButtonStyle

@Composable
fun PelranexButtonStyle.backgroundColor(enabled: Boolean = true) = if (enabled) {
    when (this) {
        PelranexButtonStyle.NORMAL -> BannerTheme.colors.primary
        PelranexButtonStyle.ACCENT -> BannerTheme.colors.accent
        // These outlined styles have a transparent fill while enabled, so the color from
        // borderColor outlines them.
        PelranexButtonStyle.NEGATIVE -> Color.Transparent
        PelranexButtonStyle.FILTER -> Color.Transparent
        PelranexButtonStyle.DESTRUCTIVE -> colorResource(id = R.color.paleGreyBackground)
    }
} else {
    when (this) {
        PelranexButtonStyle.NORMAL -> BannerTheme.colors.primary
        PelranexButtonStyle.ACCENT -> BannerTheme.colors.accentDisabled
        PelranexButtonStyle.NEGATIVE -> BannerTheme.colors.onSecondary
        PelranexButtonStyle.FILTER -> BannerTheme.colors.onSecondary
        PelranexButtonStyle.DESTRUCTIVE -> colorResource(id = R.color.paleGreyBackground)
    }
}

@Composable
fun PelranexButtonStyle.borderColor() = when (this) {
    PelranexButtonStyle.NORMAL -> Color.Unspecified
    PelranexButtonStyle.ACCENT -> Color.Unspecified
    PelranexButtonStyle.NEGATIVE -> BannerTheme.colors.accent
    PelranexButtonStyle.FILTER -> BannerTheme.colors.primary
    PelranexButtonStyle.DESTRUCTIVE -> Color.Unspecified
}

@Composable
fun PelranexButtonStyle.textColor() = when (this) {
    PelranexButtonStyle.NORMAL -> BannerTheme.colors.onPrimary
    PelranexButtonStyle.ACCENT -> BannerTheme.colors.onSecondary
    PelranexButtonStyle.NEGATIVE -> BannerTheme.colors.accent
    PelranexButtonStyle.FILTER -> BannerTheme.colors.primary
    PelranexButtonStyle.DESTRUCTIVE -> BannerTheme.colors.onBackground
}
