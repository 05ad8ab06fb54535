/*
 * Lays out the transfer screen inside a host that supplies size constraints. A top image comes
 * first, then either a loading area or a loaded, scrollable area, then bottom content, with a
 * close button overlaid at the top-start corner. The view model is read through a State, so each
 * recomposition uses the current instance. Only the loading flag is observed here, and it picks
 * which middle section is shown.
 */
package com.pelranex.voila

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferViewModel

class VoilaTransferViewContent(
    private val viewModelState: State<VoilaTransferViewModel>,
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        val screenWidth = maxWidth
        val screenHeight = maxHeight
        // The margin is derived from the available width and shared by the loading, loaded and
        // bottom sections.
        val contentMargin = contentMargin(screenWidth)
        // The current isLoading value is passed alongside the property reference, and the
        // resulting State drives the branch below.
        val isLoadingState = viewModelState.value.observeAsState(
            viewModelState.value::isLoading,
            viewModelState.value.isLoading
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BannerTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpacerVertical(64.dp)
            VMDImage(
                viewModel = viewModelState.value.topImage,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 54.dp),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth
            )

            // Both branches take weight(1f), so the middle section fills the space left between
            // the image and the bottom content.
            if (isLoadingState.value) {
                SpacerVertical(24.dp)
                ContentIsLoading(
                    Modifier
                        .weight(1f)
                        .align(Alignment.CenterHorizontally),
                    contentMargin,
                    viewModelState.value,
                    screenHeight
                )
            } else {
                LoadedContentInScrollView(
                    viewModelState.value,
                    Modifier.weight(1f),
                    contentMargin
                )
            }
            // Sits below the weighted middle section, so it stays at the bottom of the column.
            StickyBottomContent(viewModelState.value, contentMargin)
        }
        // Placed after the Column in the box scope, so it draws over the column at the top-start
        // corner.
        CloseButton(viewModelState.value, Modifier.align(Alignment.TopStart))
    }
}
