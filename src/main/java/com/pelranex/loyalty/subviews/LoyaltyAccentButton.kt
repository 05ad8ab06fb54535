/*
 * Renders a full-width filled loyalty button by handing the button view model to
 * VMDButtonWithCustomStyle with a banner-specific fill color and corner shape, and the theme's
 * onSecondary color for text. Banner.current.value is read each time the function runs, so fill
 * and corners follow whichever banner is current.
 */
package com.pelranex.loyalty.subviews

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
fun LoyaltyAccentButton(viewModel: VMDButtonViewModel<VMDTextContent>) {
    with(viewModel) {
        VMDButtonWithCustomStyle(
            modifier = Modifier.fillMaxWidth(),
            buttonViewModel = viewModel,
            backgroundColor = when (Banner.current.value) {
                Banner.IGA -> Color.lavenderIndigo
                Banner.THRIFTY_FOODS -> BannerTheme.colors.accent
            },
            textColor = BannerTheme.colors.onSecondary,
            clip = when (Banner.current.value) {
                Banner.IGA -> RoundedCornerShape(0.dp)
                Banner.THRIFTY_FOODS -> MaterialTheme.shapes.large
            }
        )
    }
}
