/*
 * Draws a two-option segmented control. Each half is a view-model button whose label color depends
 * on whether its index matches the observed selectedIndex. A 2 dp accent underline, half the width
 * of the control, slides under the selected half. The view model is observed as Compose state, so
 * a change of selectedIndex recomposes both labels and retargets the underline animation, which
 * runs for animationTime milliseconds. Nothing here changes the selection; it only reads
 * selectedIndex.
 */
package com.pelranex.offers

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.components.segmented.TwoStateSegmentedControlViewModel

@Composable
fun SegmentedControl(twoStateSegmentedControlViewModel: TwoStateSegmentedControlViewModel, animationTime: Int) {

    // Reading this delegated state subscribes the composable to the view model, so a selection
    // change triggers recomposition.
    val viewModel by twoStateSegmentedControlViewModel.observeAsState()

    BoxWithConstraints(modifier = Modifier
        .fillMaxWidth()
        .background(color = BannerTheme.colors.surface)) {
        // Slides the underline indicator under the selected segment
        val indicatorOffset: Dp by animateDpAsState(if (viewModel.selectedIndex == 0) {
            0.dp
        } else {
            // Any index other than 0 puts the underline on the right half. For a control 360 dp
            // wide, the offset animates from 0 dp to 180 dp.
            maxWidth / 2
        }, tween(animationTime))

        // Both buttons use weight 1f, so each takes exactly half the row, matching the underline's
        // maxWidth / 2 width and offset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            VMDButton(viewModel = viewModel.firstItemButton,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) { vmdButtonContent ->
                Text(
                    text = vmdButtonContent.text,
                    style = BannerTheme.typography.labelSmall,
                    color = segmentedButtonTextColor(viewModel.selectedIndex == 0),
                    textAlign = TextAlign.Center
                )
            }


            // This label is highlighted only when selectedIndex is exactly 1, mirroring the first
            // button's check against 0.
            VMDButton(viewModel = viewModel.secondItemButton,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) { vmdButtonContent ->
                Text(
                    text = vmdButtonContent.text,
                    style = BannerTheme.typography.labelSmall,
                    color = segmentedButtonTextColor(viewModel.selectedIndex == 1),
                    textAlign = TextAlign.Center
                )
            }

        }
        // The divider is drawn after the Row inside the box, so it overlays the row's bottom edge.
        // An absolute offset moves it rightward regardless of layout direction.
        Divider(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .absoluteOffset(indicatorOffset)
                .width(maxWidth / 2),
            color = BannerTheme.colors.accent,
            thickness = 2.dp
        )
    }

}

/**
 * Unselected labels use the theme's disabled text color; the selected label uses the normal
 * onBackground color.
 */
@Composable
private fun segmentedButtonTextColor(isSelected: Boolean): Color = if (!isSelected) {
    BannerTheme.colors.onBackgroundDisabled
} else {
    BannerTheme.colors.onBackground
}
