/*
 * Lays out the Voila dialog as one full-size column that reads its state from
 * VoilaDialogViewModel. The isFloating flag drives the corner clipping, the drag indicator and
 * whether a close button appears, and a weighted spacer pins the two calls to action to the
 * bottom.
 */
package com.pelranex.voila

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.dialog.BottomSheetDragIndicator
import com.pelranex.common.dialog.bottomSheetRoundedCornerShape
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.voila.dialog.VoilaDialogViewModel

/**
 * Height of the floating Voila dialog, the same as the box VoilaDialogView draws it in.
 */
internal const val floatingDialogDp = 430

/**
 * Content of the Voila dialog: the drag handle (or the close button when floating), the image,
 * title and description, then the two calls to action, the first one accented.
 */
@Composable
fun VoilaDialogBoxContent(isFloating: Boolean, voilaDialogViewModel: VoilaDialogViewModel) {
    // Delegated State, so every read of viewModel gives the latest value and Compose recomposes
    // this function when it changes.
    val viewModel by voilaDialogViewModel.observeAsState()
    // Modifier order matters: clip comes before background so the surface color takes the rounded
    // shape, and padding comes last so the 16 dp bottom gap is still painted with the surface
    // color.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(bottomSheetRoundedCornerShape(isFloating))
            .background(BannerTheme.colors.surface)
            .padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetDragIndicator(isFloating, BannerTheme.colors.onSurface)
        if (isFloating) {
            // Only the floating form gets a close button; align(Alignment.Start) overrides the
            // column's centering for this child, and 48 dp is its full square size.
            VMDButton(viewModel.closeButton, Modifier.size(48.dp).align(Alignment.Start)) {
                LocalImage(it.image)
            }
        }
        // Height is set before padding, so the 8 dp top padding sits inside the 96 dp and leaves
        // 88 dp for the image.
        VMDImage(viewModel.image, Modifier.height(96.dp).padding(top = 8.dp))
        SpacerVertical(16.dp)
        VMDText(
            viewModel.title,
            Modifier.padding(horizontal = 28.dp),
            color = BannerTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.labelLarge,
        )
        SpacerVertical(8.dp)
        VMDText(
            viewModel.description,
            Modifier.padding(horizontal = 28.dp),
            color = BannerTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.body,
        )
        // Takes all the height left over in the full-size column, pushing both buttons to the
        // bottom; when the content already fills the column it gets zero height.
        FillSpace()
        VoilaCallToAction(viewModel.callToActionButton, PelranexButtonStyle.ACCENT)
        SpacerVertical(8.dp)
        VoilaCallToAction(viewModel.secondCallToActionButton, PelranexButtonStyle.NORMAL)
    }
}

/**
 * Declared on ColumnScope because Modifier.weight is only available inside a Row or Column scope.
 */
@Composable
private fun ColumnScope.FillSpace() {
    Spacer(Modifier.weight(1f).fillMaxWidth())
}
