/*
 * Draws a section-header button whose visible label is a rounded pill that adapts to the current
 * banner. The outer button is always 48dp tall, while the pill's height and text style change per
 * banner. The view model supplies the text content to the content lambda. The fill defaults to the
 * theme's primary color, and the label is always white.
 */
package com.pelranex.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.ui.theme.BannerTheme

@Composable
fun SectionHeaderButton(viewModel: VMDButtonViewModel<VMDTextContent>, color: Color = BannerTheme.colors.primary) {
    VMDButton(
        viewModel = viewModel,
        modifier = Modifier
            .height(48.dp),
        content = { textContent ->
            Box(
                modifier = Modifier
                    .height(
                        when (Banner.current.value) {
                            // The pill is shorter than the 48dp button. For IGA, 34dp leaves 14dp
                            // of the button's height outside the visible shape, while Thrifty
                            // Foods at 43dp leaves 5dp.
                            Banner.IGA -> 34.dp
                            Banner.THRIFTY_FOODS -> 43.dp
                        }
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .background(color)
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = textContent.text,
                    style = when (Banner.current.value) {
                        Banner.IGA -> BannerTheme.typography.labelSmall
                        Banner.THRIFTY_FOODS -> BannerTheme.typography.labelMedium
                    },
                    color = Color.White
                )
            }
        }
    )
}
