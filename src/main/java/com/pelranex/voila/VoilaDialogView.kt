/*
 * Renders the Voila dialog with Compose and provides design-time previews of it. VoilaDialogView
 * applies BannerTheme, sizes a transparent box and passes the view model and floating flag to
 * VoilaDialogBoxContent. VoilaCallToAction draws a full-width button whose colours come from a
 * PelranexButtonStyle and from the button's observed enabled state. Each of the four previews
 * calls InitializePreviewer and then passes the same preview view model through VoilaDialogView,
 * changing only height, font scale and the floating flag.
 */
package com.pelranex.voila

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.shared.TextOptionalImagePairContent
import com.pelranex.common.ui.backgroundColor
import com.pelranex.common.ui.borderColor
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodel.VMDTextContentWithStyle
import com.pelranex.common.viewmodel.VMDTextImagePairContentWithStyle
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.voila.dialog.VoilaDialogViewModel
import com.pelranex.common.viewmodels.voila.preview.previewVoilaDialogViewModel

@Composable
fun VoilaDialogView(voilaDialogViewModel: VoilaDialogViewModel, isFloating: Boolean) {
    BannerTheme {
        // The box is floatingDialogDp high for both values of isFloating, so the floating and
        // full-screen cases differ only in what VoilaDialogBoxContent does with the flag. A
        // transparent background paints nothing, so whatever lies behind the box stays visible.
        BoxWithConstraints(
            modifier = Modifier
                .height(floatingDialogDp.dp)
                .background(color = Color.Transparent)
        ) {
            VoilaDialogBoxContent(
                isFloating,
                voilaDialogViewModel
            )
        }
    }
}

@Composable
fun VoilaCallToAction(viewModel: VMDButtonViewModel<TextOptionalImagePairContent>, buttonStyle: PelranexButtonStyle) {
    // Subscribes to the view model's isEnabled, starting from its current value, so the button
    // recomposes and its style background switches colour when enablement changes.
    val isEnabled by observeAsState(viewModel, viewModel::isEnabled, viewModel.isEnabled)

    // Modifier order matters here: the padding comes before clip and background, so the 28dp side
    // insets stay outside the rounded shape. The primary colour is painted first and the style
    // colour over it, so a translucent style colour blends with primary. The border uses the same
    // large shape, and the 50dp height is applied last.
    VMDButton(
        viewModel,
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp)
            .clip(MaterialTheme.shapes.large)
            .background(BannerTheme.colors.primary)
            .clip(MaterialTheme.shapes.large)
            .background(buttonStyle.backgroundColor(isEnabled))
            .border(
                1.dp,
                buttonStyle.borderColor(),
                MaterialTheme.shapes.large
            )
            .height(50.dp)
    ) { content: TextOptionalImagePairContent ->
        content.image?.let {
            // When the content has an image, the text and image are drawn as a pair, with 12.dp
            // passed to the styled pair composable.
            VMDTextImagePairContentWithStyle(
                VMDTextImagePairContent(
                    content.text,
                    it
                ),
                buttonStyle,
                12.dp
            )
        } ?: run {
            // When there is no image, only the text is drawn, using the same button style.
            VMDTextContentWithStyle(VMDTextContent(content.text), buttonStyle)
        }
    }
}

/* PREVIEWS */

@Preview(
    name = "voila_floating_2_link_2_cta",
    widthDp = 428,
    heightDp = floatingDialogDp,
    backgroundColor = 0xFFFFFFFF,
    showBackground = true
)
@Composable
fun VoilaDialogFloatingPreview() {
    // Every preview calls this before building the view.
    InitializePreviewer()
    VoilaDialogView(
        voilaDialogViewModel = previewVoilaDialogViewModel(),
        isFloating = true
    )
}

@Preview(
    name = "voila_full_screen_2_link_2_cta",
    widthDp = 428,
    heightDp = 926,
    backgroundColor = 0xFFFFFFFF,
    showBackground = true
)
@Composable
fun VoilaDialogFullScreenPreview() {
    InitializePreviewer()
    VoilaDialogView(
        voilaDialogViewModel = previewVoilaDialogViewModel(),
        isFloating = false
    )
}

/**
 * A font scale of 1.5 renders larger text in the full-screen layout, and the next preview raises
 * it to 2.5.
 */
@Preview(
    name = "voila_large_screen_2_link_2_cta",
    widthDp = 428,
    heightDp = 926,
    backgroundColor = 0xFFFFFFFF,
    fontScale = 1.5f,
    showBackground = true
)
@Composable
fun VoilaDialogLargeScreenPreview() {
    InitializePreviewer()
    VoilaDialogView(
        voilaDialogViewModel = previewVoilaDialogViewModel(),
        isFloating = false
    )
}

@Preview(
    name = "voila_biggest_screen_2_link_2_cta",
    widthDp = 428,
    heightDp = 926,
    backgroundColor = 0xFFFFFFFF,
    fontScale = 2.5f,
    showBackground = true
)
@Composable
fun VoilaDialogBiggestScreenPreview() {
    InitializePreviewer()
    VoilaDialogView(
        voilaDialogViewModel = previewVoilaDialogViewModel(),
        isFloating = false
    )
}
