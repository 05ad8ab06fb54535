/*
 * Fills all available space with an empty-state block of image, title and subtitle taken from the
 * view model, stacked and centered both ways.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.offers.viewmodel.OffersEmptyViewModel
import com.pelranex.common.ui.theme.BannerTheme

@Composable
fun OffersEmptyView(emptyViewModel: OffersEmptyViewModel, modifier: Modifier = Modifier) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // The align modifier overrides the Box's TopStart alignment, so the column sits in the
        // middle of the full-size Box.
        Column(
            modifier = Modifier.Companion.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VMDImage(
                viewModel = emptyViewModel.image
            )

            // The gap is 32dp below the image and 8dp between title and subtitle.
            SpacerVertical(32.dp)

            VMDText(
                viewModel = emptyViewModel.title,
                style = BannerTheme.typography.titleMedium,
                color = BannerTheme.colors.primary
            )

            SpacerVertical(8.dp)

            // Only the subtitle sets TextAlign.Center, so its wrapped lines stay centered while
            // the title keeps the default alignment.
            VMDText(
                viewModel = emptyViewModel.subtitle,
                style = BannerTheme.typography.body,
                textAlign = TextAlign.Center,
                color = BannerTheme.colors.onBackground,
            )
        }
    }
}
