/*
 * Renders a full-width outlined loyalty button: the banner's accent color is used both for a 1 dp
 * border and for the text, over an unspecified background. Color and shape are resolved once,
 * before the button is built, so the border, the text and the outline's corners all come from the
 * same banner choice.
 */
package com.pelranex.loyalty.subviews

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.lavenderIndigo
import com.pelranex.common.viewmodel.VMDButtonWithCustomStyle

@Composable
fun LoyaltyGhostButton(viewModel: VMDButtonViewModel<VMDTextContent>) {
    val accentColor = when (Banner.current.value) {
        Banner.IGA -> Color.lavenderIndigo
        Banner.THRIFTY_FOODS -> BannerTheme.colors.accent
    }
    // Square corners for Banner.IGA and the theme's large shape for THRIFTY_FOODS; this shape is
    // used only by the border modifier, so the outline follows the banner's corners.
    val shape = when (Banner.current.value) {
        Banner.IGA -> RoundedCornerShape(0.dp)
        Banner.THRIFTY_FOODS -> MaterialTheme.shapes.large
    }
    with(viewModel) {
        VMDButtonWithCustomStyle(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, accentColor, shape = shape),
            buttonViewModel = viewModel,
            backgroundColor = Color.Unspecified,
            textColor = accentColor,
        )
    }
}
