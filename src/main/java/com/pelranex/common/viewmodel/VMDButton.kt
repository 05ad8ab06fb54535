/*
 * Compose wrappers that bind declarative button view models to styled buttons, each pairing one
 * content type with a renderer for that content. Every wrapper passes its view model to VMDButton
 * and, where it styles the frame, builds the modifier chain in one order: clip to a shape, fill a
 * background, draw a border, then fix the height, so the fill and the stroke share the same
 * outline. Where the fill depends on enablement, the wrapper reads an enabled flag from observed
 * state and passes it to the style's backgroundColor, so a change in that flag redraws the button
 * in the matching color. The two preview functions feed provider-supplied view models into the
 * first wrapper under two banner settings.
 */
package com.pelranex.common.viewmodel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.ui.backgroundColor
import com.pelranex.common.ui.borderColor
import com.pelranex.common.ui.preview.ButtonWithStylePreviewParamaterProvider
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.viewmodels.common.PelranexButtonLayout
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent
import com.pelranex.common.viewmodels.common.content.TextButtonStyleContent
import com.pelranex.common.viewmodels.common.content.TextLoadingContent

/**
 * Text button whose style comes from the observed content rather than from a parameter, so a new
 * content value can change both the label and the colors.
 */
@Composable
fun VMDButtonWithStyle(
    modifier: Modifier = Modifier,
    buttonViewModel: VMDButtonViewModel<TextButtonStyleContent>,
    textAlign: TextAlign = TextAlign.Center
) {
    // The view model is observed first, and the next two lines observe single properties of that
    // observed state through property references, so content and enablement are read as separate
    // values.
    val buttonState by buttonViewModel.observeAsState()
    val buttonContent by buttonState.observeAsState(buttonState::content)
    val isEnabled by buttonState.observeAsState(buttonState::isEnabled)
    // VMDButton receives buttonState, the observed value, not buttonViewModel itself. Clip comes
    // before background so the fill is cut to the 10 dp rounded corners, and the border repeats
    // the same radius so the stroke lies on that edge. Width is left to the caller's modifier,
    // while height is fixed at 50 dp.
    VMDButton(
        viewModel = buttonState,
        modifier = modifier
            .clip(shape = RoundedCornerShape(10.dp))
            .background(
                buttonContent.buttonStyle.backgroundColor(isEnabled)
            )
            .border(
                1.dp,
                buttonContent.buttonStyle.borderColor(),
                RoundedCornerShape(10.dp)
            )
            .height(50.dp)
    ) { content ->
        VMDTextButtonStyleContent(content, textAlign)
    }
}

/**
 * Rendered once for each view model the provider yields, at a fixed 200 dp width so the label
 * layout can be compared across styles.
 */
@Preview
@Composable
fun PreviewButtonWithStyleIGA(
    @PreviewParameter(ButtonWithStylePreviewParamaterProvider::class) viewModel: VMDButtonViewModel<TextButtonStyleContent>
) {
    PelranexPreview {
        VMDButtonWithStyle(
            modifier = Modifier.width(200.dp),
            buttonViewModel = viewModel,
        )
    }
}

/**
 * Same as the preview above, except that it passes an explicit banner to the preview wrapper
 * instead of using the wrapper's default.
 */
@Preview
@Composable
fun PreviewButtonWithStyleTF(
    @PreviewParameter(ButtonWithStylePreviewParamaterProvider::class) viewModel: VMDButtonViewModel<TextButtonStyleContent>
) {
    PelranexPreview(
        banner =Banner.THRIFTY_FOODS
    ) {
        VMDButtonWithStyle(
            modifier = Modifier.width(200.dp),
            buttonViewModel = viewModel,
        )
    }
}

/**
 * Buttons used for VMDTextContent type view model
 */
@Composable
fun VMDButtonWithPlatformStyle(
    modifier: Modifier = Modifier,
    buttonViewModel: VMDButtonViewModel<VMDTextContent>,
    buttonStyle: PelranexButtonStyle,
    backgroundColor: Color? = null,
    textStyle: TextStyle = MaterialTheme.typography.button,
    shape: CornerBasedShape = MaterialTheme.shapes.large
) {
    // Only enablement is observed here; the text content reaches the renderer through VMDButton's
    // content lambda.
    val isEnabled by buttonViewModel.observeAsState(buttonViewModel::isEnabled)
    // A non-null backgroundColor overrides the style's fill completely; with null, a disabled
    // button gets buttonStyle.backgroundColor(false). The border always comes from buttonStyle and
    // uses the same shape as the clip. At 52 dp this button is 2 dp taller than the 50 dp
    // wrappers.
    VMDButton(
        viewModel = buttonViewModel,
        modifier = modifier
            .clip(shape = shape)
            .background(color = backgroundColor ?: buttonStyle.backgroundColor(isEnabled))
            .border(1.dp, buttonStyle.borderColor(), shape)
            .height(52.dp)
    ) { content ->
        VMDTextContentWithStyle(textContent = content, buttonStyle = buttonStyle, textStyle = textStyle)
    }
}

/**
 * Buttons used for VMDTextContent type view model
 */
@Composable
fun VMDButtonWithCustomStyle(
    modifier: Modifier = Modifier,
    buttonViewModel: VMDButtonViewModel<VMDTextContent>,
    backgroundColor: Color,
    textColor: Color,
    clip: CornerBasedShape = MaterialTheme.shapes.large
) {
    // No border is drawn and no enabled flag is read, so the background and text colors passed in
    // do not change with the view model's enabled state.
    VMDButton(
        viewModel = buttonViewModel,
        modifier = modifier
            .clip(shape = clip)
            .background(color = backgroundColor)
            .height(52.dp)
    ) { content ->
        Text(
            text = content.text,
            color = textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button
        )
    }
}

/**
 * Buttons used for Loading type view model
 */
@Composable
fun VMLoadingButtonWithPlatformStyle(
    modifier: Modifier = Modifier,
    buttonViewModel: VMDButtonViewModel<TextLoadingContent>,
    buttonStyle: PelranexButtonStyle,
) {
    // Observes the whole view model and reads isEnabled from the observed value, where the first
    // wrapper observes that property separately.
    val buttonContent by buttonViewModel.observeAsState()
    // The theme's large shape is used for both the clip and the border, so both follow the theme
    // rather than a fixed radius.
    VMDButton(
        viewModel = buttonViewModel,
        modifier = modifier
            .clip(shape = MaterialTheme.shapes.large)
            .background(color = buttonStyle.backgroundColor(buttonContent.isEnabled))
            .border(1.dp, buttonStyle.borderColor(), MaterialTheme.shapes.large)
            .height(50.dp)
    ) { content ->
        VMTextLoadingContentWithPlatformStyle(
            content = content,
            buttonStyle = buttonStyle,
            style = MaterialTheme.typography.button
        )
    }
}

/**
 * Buttons used for image and text loading type view model
 */
@Composable
fun VMTextImageLoadingButtonWithPlatformStyle(
    modifier: Modifier = Modifier,
    buttonViewModel: VMDButtonViewModel<ImageTextLoadingContent>,
    buttonStyle: PelranexButtonStyle,
) {
    // Same frame as the loading button above; only the renderer differs, taking image-and-text
    // loading content.
    val buttonContent by buttonViewModel.observeAsState()
    VMDButton(
        viewModel = buttonViewModel,
        modifier = modifier
            .clip(shape = MaterialTheme.shapes.large)
            .background(color = buttonStyle.backgroundColor(buttonContent.isEnabled))
            .border(1.dp, buttonStyle.borderColor(), MaterialTheme.shapes.large)
            .height(50.dp)
    ) { content ->
        VMTextImageLoadingContentWithPlatformStyle(
            content = content,
            buttonStyle = buttonStyle,
            style = MaterialTheme.typography.button
        )
    }
}

/**
 * Buttons used for image and text loading type view model, with custom content
 */
@Composable
fun VMImageTextLoadingButtonWithPlatformStyle(
    modifier: Modifier = Modifier,
    buttonViewModel: VMDButtonViewModel<ImageTextLoadingContent>,
    buttonStyle: PelranexButtonStyle,
    buttonContent: @Composable (ImageTextLoadingContent) -> Unit
) {
    // The caller supplies the inner content, while this wrapper still owns the clip, fill, border
    // and height, so callers only draw what goes inside the frame.
    val buttonState by buttonViewModel.observeAsState()
    VMDButton(
        viewModel = buttonViewModel,
        modifier = modifier
            .clip(shape = MaterialTheme.shapes.large)
            .background(color = buttonStyle.backgroundColor(buttonState.isEnabled))
            .border(1.dp, buttonStyle.borderColor(), MaterialTheme.shapes.large)
            .height(50.dp)
    ) { content ->
        buttonContent(content)
    }
}

/**
 * Buttons used for VMDTextImagePair
 */
@Composable
fun VMDButtonWithTextImagePairContent(
    modifier: Modifier = Modifier,
    buttonViewModel: VMDButtonViewModel<VMDTextImagePairContent>,
    buttonStyle: PelranexButtonStyle,
    buttonLayout: PelranexButtonLayout = PelranexButtonLayout.TEXT_IMAGE
) {
    val buttonContent by buttonViewModel.observeAsState()
    // When isHidden is true nothing is composed at all, so the button takes no layout space
    // instead of merely being invisible.
    if (!buttonContent.isHidden) {
        // The fill follows isEnabled from the same observed value that drives the hidden check.
        VMDButton(
            viewModel = buttonViewModel,
            modifier = modifier
                .clip(shape = MaterialTheme.shapes.large)
                .background(color = buttonStyle.backgroundColor(buttonContent.isEnabled))
                .border(1.dp, buttonStyle.borderColor(), MaterialTheme.shapes.large)
                .height(50.dp)
        ) { content ->
            when (buttonLayout) {
                // Both branches use 12 dp between text and image and differ only in which renderer
                // they call; any other layout value hits the empty else branch and leaves a styled
                // frame with no content.
                PelranexButtonLayout.TEXT_IMAGE -> {
                    VMDTextImagePairContentWithStyle(
                        textContent = content,
                        buttonStyle = buttonStyle,
                        spacing = 12.dp
                    )
                }
                PelranexButtonLayout.IMAGE_TEXT -> {
                    VMDImageTextContentWithStyle(
                        textContent = content,
                        buttonStyle = buttonStyle,
                        spacing = 12.dp
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Icon-only button: a 48 dp square with no clip, background or border, so only the image itself is
 * drawn.
 */
@Composable
fun VMDButtonWithImage(
    modifier: Modifier = Modifier,
    buttonViewModel: VMDButtonViewModel<VMDImageContent>,
    imageColor: Color
) {
    // ColorFilter.tint uses the SrcIn blend mode by default, so every drawn pixel of the image
    // takes imageColor while keeping its alpha, and the image's own colors are replaced by the
    // tint.
    VMDButton(
        viewModel = buttonViewModel,
        modifier = modifier
            .size(48.dp)
    ) { content ->
        Image(
            painter = content.image.painterResource(),
            contentDescription = "",
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(imageColor)
        )
    }
}
