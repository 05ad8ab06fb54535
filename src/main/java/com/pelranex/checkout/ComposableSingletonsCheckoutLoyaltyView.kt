/*
 * Renders a VMDTextContent's text with BannerTheme's loyalty accent colour and medium loyalty
 * label style.
 */
package com.pelranex.checkout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.ui.theme.BannerTheme

/**
 * The BoxScope receiver means callers invoke it within a Box content block.
 */
internal val lambda1: @Composable BoxScope.(VMDTextContent) -> Unit = @Composable { content ->
    Text(
        text = content.text,
        color = BannerTheme.colors.loyaltyAccent,
        style = BannerTheme.typography.loyaltyLabelMedium
    )
}
