/*
 * Defines a composable lambda for use inside a box that shows a text content's string centred, in
 * the theme's accent color and button typography.
 */
package com.pelranex.flyer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.ui.theme.BannerTheme

internal val lambda1: @Composable BoxScope.(VMDTextContent) -> Unit = { content: VMDTextContent ->
    val button = BannerTheme.typography.button
    val accent = BannerTheme.colors.accent
    Text(content.text, color = accent, textAlign = TextAlign.Center, style = button)
}
