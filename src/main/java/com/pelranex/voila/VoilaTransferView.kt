/*
 * Renders the Voila transfer screen in Jetpack Compose from a VoilaTransferViewModel. The root
 * view observes the model, derives a horizontal margin from the available width, and then shows
 * either a loading layout or a scrollable body above a sticky bottom bar. The body stacks an
 * information header, an action button, a checkbox list of similar products and a collapsible list
 * of unavailable products. The margin and the scroll state are passed down as parameters, while
 * each section observes its own sub-model so it recomposes when that model changes. Previews at
 * the end render the screen at several sizes with preview models.
 */
package com.pelranex.voila

import androidx.compose.ui.graphics.ColorFilter
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dralanor.compose.utils.SpacerHorizontal
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodel.VMDAttributedText
import com.pelranex.common.viewmodel.VMDButtonWithStyle
import com.pelranex.common.viewmodel.VMDCheckbox
import com.pelranex.R
import com.pelranex.voila.preview.PreviewVoilaTransferViewModel
import com.pelranex.voila.preview.PreviewVoilaTransferWithActionButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.viewmodels.common.content.TextButtonStyleContent
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferViewModel
import com.pelranex.common.viewmodels.voila.transfer.list.nearmatch.VoilaNearMatchProductViewModel
import com.pelranex.common.viewmodels.voila.transfer.list.nearmatch.VoilaTransferSimilarProductListViewModel
import com.pelranex.common.viewmodels.voila.transfer.list.unavailable.VoilaTransferUnavailableProductListViewModel
import kotlinx.coroutines.launch

/**
 * Width cap in dp for each content column, so on wide screens the content stays centred at 800 dp
 * instead of stretching edge to edge.
 */
private const val CONTENT_MAX_WIDTH = 800
/**
 * Spacing unit in dp, used both for vertical gaps between sections and for the horizontal padding
 * inside the product cards.
 */
private const val VERTICAL_SPACING = 16
/**
 * Fixed width in dp given to the loading indicator, whichever of the animation or the spinner is
 * shown.
 */
private const val LOADING_INDICATOR_MAX_WIDTH = 500
/**
 * Height in dp that LoadingIndicator compares against; only a strictly greater height gets the
 * Lottie animation.
 */
private const val SMALL_PHONE_HEIGHT_THRESHOLD = 570


@Composable
fun VoilaTransferView(voilaTransferViewModel: VoilaTransferViewModel) {
    // Delegated observation, so any change to the view model's published properties recomposes the
    // whole screen, including the loading/loaded switch below.
    val viewModel by voilaTransferViewModel.observeAsState()
    BannerTheme {
        // BoxWithConstraints exposes maxWidth and maxHeight; the width picks the margin and the
        // height picks the loading indicator style.
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            val contentMargin = contentMargin(maxWidth)
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Align(End) puts the close button on the right of the column, even though the
                // column centres its other children.
                CloseButton(viewModel, Modifier.align(Alignment.End))
                // Only the loading layout or the loaded layout is composed, never both, so the
                // bottom bar and the scroll area exist only once loading has finished.
                if (viewModel.isLoading) {
                    // Qualifying with this@BoxWithConstraints makes clear that the box's height
                    // constraint is passed down, not a value from the Column scope.
                    ContentIsLoading(Modifier, contentMargin, viewModel, this@BoxWithConstraints.maxHeight)
                } else {
                    // Weight(1f) gives the scroll area all the height left after the close button
                    // and the bottom bar, which keeps the bottom bar pinned at the bottom of the
                    // screen.
                    LoadedContentInScrollView(viewModel, Modifier.weight(1f), contentMargin)
                    StickyBottomContent(viewModel, contentMargin)
                }
            }
        }
    }
}

/**
 * Loading layout: reuses the header from the loaded state, then a centred loading message and the
 * indicator, so the top of the screen looks the same before and after loading.
 */
@Composable
internal fun ContentIsLoading(
    modifier: Modifier,
    contentMargin: Dp,
    model: VoilaTransferViewModel,
    maxHeight: Dp
) {
    ContentTop(contentMargin, model)
    VMDText(
        viewModel = model.loadingMessage,
        style = BannerTheme.typography.valueMediumRegular,
        modifier = Modifier.padding(
            start = contentMargin,
            top = VERTICAL_SPACING.dp,
            end = contentMargin
        ),
        color = BannerTheme.colors.onSurface,
        textAlign = TextAlign.Center
    )
    // The caller's modifier reaches only the indicator, where it gets the fixed 500 dp width; the
    // message and header keep their own modifiers.
    LoadingIndicator(
        model,
        modifier
            .width(LOADING_INDICATOR_MAX_WIDTH.dp),
        maxHeight
    )
    SpacerVertical(10.dp)

}

/**
 * Bottom bar below the scroll area: a grey hairline, the main button and the price warning, on a
 * surface elevated by 7 dp so it reads as floating above the scrolled content.
 */
@Composable
fun StickyBottomContent(viewModel: VoilaTransferViewModel, contentMargin: Dp) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        color = BannerTheme.colors.surface,
        elevation = 7.dp
    ) {
        Column(
            modifier = Modifier.background(BannerTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This 1 dp full-width Spacer works as a divider between the scroll area and the
            // buttons.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(id = R.color.lightGrey))
            )
            ContentBottomButtons(viewModel)
            BottomLabel(viewModel, contentMargin)
        }
    }
}

/**
 * Picks the horizontal margin from the available width, with the threshold inclusive. For example,
 * a 360 dp wide screen gets 16 dp margins, while 400 dp or more gets 30 dp.
 */
internal fun contentMargin(maxWidth: Dp) = if (maxWidth >= 400.dp) {
    30.dp
} else {
    16.dp
}

@Composable
internal fun CloseButton(model: VoilaTransferViewModel, modifier: Modifier) {
    // Fixed 48 dp square as a touch target; the icon comes from the button model's image and is
    // tinted with onSurface so it follows the theme.
    VMDButton(
        viewModel = model.closeButton,
        modifier = modifier.size(48.dp),
    ) { closeButtonModel ->
        LocalImage(closeButtonModel.image, colorFilter = ColorFilter.tint(BannerTheme.colors.onSurface))
    }
}

/**
 * Scrollable body of the loaded state. A fading strip is drawn over the top edge, so content
 * scrolled under the close button blends out instead of being cut off sharply.
 */
@Composable
internal fun LoadedContentInScrollView(
    model: VoilaTransferViewModel,
    modifier: Modifier,
    contentMargin: Dp
) {
    // The scroll state is created here and handed to ContentCenter, so the unavailable-products
    // section can scroll this same column.
    val scrollState = rememberScrollState()
    Box(modifier = modifier.width(CONTENT_MAX_WIDTH.dp), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top gap before the header, present only in the loaded layout; the loading layout
            // starts directly with the header.
            SpacerVertical(24.dp)
            ContentTop(contentMargin, model)
            ContentCenter(contentMargin, model, scrollState)
        }
        // Drawn after the Column inside a TopStart Box, so it sits on top of the scrolled content.
        // It fades from the surface colour through a partly transparent tint to fully transparent
        // over 24 dp.
        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            BannerTheme.colors.surface,
                            Color(0xAAF1F5F7),
                            Color(0x00F1F5F7)
                        )
                    )
                )
        )
    }
}

/**
 * Shared header: the attributed information message, then a 1 dp divider in the text colour,
 * capped at the content width and inset by the margin.
 */
@Composable
private fun ContentTop(
    contentMargin: Dp,
    model: VoilaTransferViewModel
) {
    Column(
        modifier = Modifier
            .width(CONTENT_MAX_WIDTH.dp)
            .padding(horizontal = contentMargin),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VMDAttributedText(
            viewModel = model.informationMessage,
            modifier = Modifier.fillMaxWidth(),
            style = BannerTheme.typography.labelMedium,
            color = BannerTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
        SpacerVertical(VERTICAL_SPACING.dp)
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(BannerTheme.colors.onSurface)
        )
    }
}

/**
 * Middle of the scroll body: the action button, the similar-products card and the
 * unavailable-products card, separated by 16 dp gaps.
 */
@Composable
fun ContentCenter(
    contentMargin: Dp,
    viewModel: VoilaTransferViewModel, scrollState: ScrollState
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SpacerVertical(VERTICAL_SPACING.dp)
        // The button is capped at 800 dp and centred on its own, while the column lets the product
        // cards keep Start alignment.
        VMDButton(
            viewModel = viewModel.actionButton,
            modifier = Modifier
                .width(CONTENT_MAX_WIDTH.dp)
                .wrapContentHeight()
                .padding(horizontal = contentMargin)
                .align(Alignment.CenterHorizontally),
        ) {
            Text(
                text = it.text,
                modifier = Modifier.fillMaxWidth(),
                style = BannerTheme.typography.valueMediumSemiBold,
                color = if (viewModel.actionButton.isEnabled) BannerTheme.colors.onSurface else BannerTheme.colors.onSurfaceDisabled,
                textAlign = TextAlign.Center
            )
        }
        SpacerVertical(VERTICAL_SPACING.dp)
        SimilarProductsView(
            viewModel.similarProducts,
            modifier = Modifier.padding(horizontal = contentMargin)
        )
        SpacerVertical(VERTICAL_SPACING.dp)
        // Receives the outer scroll state so that expanding this list can scroll the whole body
        // down to reveal it.
        UnavailableProducts(
            viewModel = viewModel.unavailableProducts,
            modifier = Modifier.padding(horizontal = contentMargin),
            scrollState = scrollState
        )
        SpacerVertical(VERTICAL_SPACING.dp)
    }
}

@Composable
fun LoadingIndicator(
    viewModel: VoilaTransferViewModel,
    modifier: Modifier,
    maxHeight: Dp,
) {
    // Observes only isLoading, so this indicator disappears as soon as the flag turns false, even
    // if the parent has not recomposed yet.
    val isLoading by viewModel.observeAsState(viewModel::isLoading, viewModel.isLoading)
    if (isLoading) {
        // Taller screens get the animation, small phones a plain spinner
        if (maxHeight > SMALL_PHONE_HEIGHT_THRESHOLD.dp) {
            // The factory runs when the view is created, not on every recomposition, so the
            // animation is set up and started once and then loops with the infinite repeat count.
            AndroidView(
                modifier = modifier,
                factory = { context ->
                    LottieAnimationView(context).apply {
                        repeatCount = LottieDrawable.INFINITE
                        setAnimation(R.raw.voila_loading_colored_animation)
                        playAnimation()
                    }
                }
            )
        } else {
            // WrapContentSize centres the spinner at its natural size inside the 500 dp wide slot,
            // instead of stretching it across that width.
            CircularProgressIndicator(
                modifier = modifier
                    .wrapContentSize(Alignment.Center)
                    .padding(vertical = VERTICAL_SPACING.dp),
                color = colorResource(id = R.color.voilaDialogGreen),
                strokeWidth = 4.dp,
            )
        }
    }
}

/**
 * Card listing near-match products with checkboxes. Both the element list and the select-all
 * toggle are observed, so selection and list changes refresh the card.
 */
@Composable
fun SimilarProductsView(viewModel: VoilaTransferSimilarProductListViewModel, modifier: Modifier) {
    val elements = viewModel.list.observeAsState(viewModel.list::elements, viewModel.list.elements)
    val selectAllState = viewModel.selectAllCheckbox.observeAsState()
    // With an empty list nothing is composed, not even the title or the select-all row.
    if (elements.value.isNotEmpty()) {
        Column(
            modifier = modifier
                .background(
                    colorResource(id = R.color.paleGreyBackground),
                    RoundedCornerShape(13.dp)
                )
                .padding(vertical = VERTICAL_SPACING.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VMDText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VERTICAL_SPACING.dp),
                viewModel = viewModel.title,
                color = BannerTheme.colors.onBackground,
                style = BannerTheme.typography.labelMedium
            )
            SpacerVertical(6.dp)
            VMDText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VERTICAL_SPACING.dp),
                viewModel = viewModel.subtitle,
                color = BannerTheme.colors.onBackground,
                style = BannerTheme.typography.body
            )
            SpacerVertical(12.dp)
            // The select-all row is placed above the product rows and gets the toggle's latest
            // observed state.
            SelectAllCell(model = selectAllState.value)
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One row per element, in list order, each bound to its own product model.
                elements.value.forEach {
                    SimilarProductCell(it)
                }
            }
            SpacerVertical(12.dp)
            VMDText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VERTICAL_SPACING.dp),
                viewModel = viewModel.bottomText,
                color = colorResource(id = R.color.darkGrey),
                textAlign = TextAlign.Start,
                style = BannerTheme.typography.captionSmall
            )
        }
    }
}

@Composable
private fun SelectAllCell(model: VMDToggleViewModel<VMDTextImagePairContent>) {
    val state = model.observeAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = state.value.isEnabled,
                onClick = {
                    state.value.onValueChange(!model.isOn)
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        VMDCheckbox(
            viewModel = state.value,
            colors = CheckboxDefaults.colors(
                uncheckedColor = BannerTheme.colors.onBackground,
                checkedColor = BannerTheme.colors.onBackground
            )
        )
        SpacerHorizontal(10.dp)
        Text(
            text = state.value.label.text,
            style = BannerTheme.typography.valueMediumBold,
            color = BannerTheme.colors.onBackground,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun SimilarProductCell(model: VoilaNearMatchProductViewModel) {
    val state = model.checkbox.observeAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = VERTICAL_SPACING.dp, start = 2.dp, top = 0.dp, bottom = 0.dp)
            .height(52.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = state.value.isEnabled,
                onClick = {
                    state.value.onValueChange(!state.value.isOn)
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        VMDCheckbox(
            viewModel = state.value,
            colors = CheckboxDefaults.colors(
                uncheckedColor = BannerTheme.colors.onBackground,
                checkedColor = BannerTheme.colors.onBackground
            )
        )
        SpacerHorizontal(10.dp)
        Text(
            modifier = Modifier.weight(1f),
            text = state.value.label.text,
            style = BannerTheme.typography.valueMediumRegular,
            color = BannerTheme.colors.onBackground,
            textAlign = TextAlign.Left,
            maxLines = 3
        )
        SpacerHorizontal(10.dp)
        Text(
            text = model.price.text,
            style = BannerTheme.typography.valueMediumRegular,
            color = BannerTheme.colors.onBackground,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Collapsible card of unavailable products. A rotating arrow button toggles the expanded flag on
 * the model, and when expanded the names and a footnote appear with an animated size change.
 */
@Composable
fun UnavailableProducts(
    viewModel: VoilaTransferUnavailableProductListViewModel,
    modifier: Modifier,
    scrollState: ScrollState
) {
    val isHidden = viewModel.observeAsState(viewModel::isHidden, viewModel.isHidden)
    val elements = viewModel.list.observeAsState(viewModel.list::elements, viewModel.list.elements)
    val coroutineScope = rememberCoroutineScope()
    // The card is skipped entirely when the model says it is hidden or the list is empty, and in
    // that case no expansion state is read.
    if (!isHidden.value && elements.value.isNotEmpty()) {
        val expanded = viewModel.observeAsState(viewModel::isExpanded, viewModel.isExpanded)

        // The transition follows the observed expanded flag, so the arrow animates whenever the
        // model changes that flag.
        val transition = updateTransition(targetState = expanded.value, "")
        // Expanded maps to 180 degrees and collapsed to 0, animated over 300 ms, so the arrow
        // flips direction as the list opens.
        val arrowRotation by
        transition.animateFloat(transitionSpec = { tween(durationMillis = 300) }, label = "") { state ->
            if (state) 180f else 0f
        }

        Column(
            modifier = modifier
                .background(
                    colorResource(id = R.color.paleGreyBackground),
                    RoundedCornerShape(13.dp)
                )
                .animateContentSize(animationSpec = tween(300)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                VMDText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 14.dp, end = 14.dp, top = 12.dp),
                    viewModel = viewModel.title,
                    color = BannerTheme.colors.onBackground,
                    style = BannerTheme.typography.labelMedium,
                    textAlign = TextAlign.Start
                )


                // The rotate modifier turns the whole button, and so its icon, by the animated
                // angle.
                VMDButton(
                    viewModel = viewModel.expandButton,
                    modifier = Modifier
                        .size(48.dp)
                        .rotate(
                            arrowRotation
                        )
                ) {
                    Icon(
                        painterResource(id = R.drawable.ic_arrow_voilafinditem),
                        contentDescription = null,
                        tint = BannerTheme.colors.onBackground
                    )
                }
            }
            if (expanded.value) {

                SpacerVertical(8.dp)
                Column(
                    modifier = Modifier.padding(horizontal = 14.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Names are plain text rows with 4 dp under each one; these rows have no
                    // checkbox and no price.
                    elements.value.forEach {
                        VMDText(
                            modifier = Modifier
                                .fillMaxWidth(),
                            viewModel = it.name,
                            style = BannerTheme.typography.valueMediumRegular,
                            color = BannerTheme.colors.onBackground,
                            textAlign = TextAlign.Start
                        )
                        SpacerVertical(4.dp)
                    }
                }
                VMDText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(14.dp),
                    viewModel = viewModel.bottomText,
                    color = colorResource(id = R.color.darkGrey),
                    textAlign = TextAlign.Start,
                    style = BannerTheme.typography.captionSmall
                )
                // Bring the expanded list into view
                coroutineScope.launch {
                    // MaxValue is the bottom of the scroll range, so the body scrolls to its end,
                    // where this card sits below the similar products.
                    scrollState.animateScrollTo(scrollState.maxValue)
                }
            }
        }
    }
}


@Composable
private fun ContentBottomButtons(model: VoilaTransferViewModel) {
    Column(
        modifier = Modifier
            .width(CONTENT_MAX_WIDTH.dp)
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ContentBottomButtonFirst(model.firstButton)
        SpacerVertical(10.dp)
    }
}

@Composable
private fun ContentBottomButtonFirst(model: VMDButtonViewModel<TextButtonStyleContent>) {
    val state = model.observeAsState()
    VMDButtonWithStyle(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (state.value.isEnabled) 1f else 0.7f),
        buttonViewModel = state.value
    )
}

@Composable
fun BottomLabel(viewModel: VoilaTransferViewModel, contentMargin: Dp) {
    VMDText(
        modifier = Modifier.padding(
            start = contentMargin,
            end = contentMargin,
            bottom = contentMargin
        ),
        viewModel = viewModel.priceWarningMessage,
        style = BannerTheme.typography.captionSmall,
        color = BannerTheme.colors.onSurface,
        textAlign = TextAlign.Center
    )
}

//region Previews

@Preview(locale = "fr")
@Composable
fun VoilaTransferSmallScreenPreview() {
    // Sets up the preview environment before the screen is composed with a preview model.
    InitializePreviewer()
    VoilaTransferView(PreviewVoilaTransferViewModel())
}

/**
 * At 561 dp wide the margin rule gives 30 dp, and the 950 dp height selects the Lottie animation
 * while loading.
 */
@Preview(locale = "fr", widthDp = 561, heightDp = 950)
@Composable
fun VoilaTransferMediumScreenPreview() {
    InitializePreviewer()
    VoilaTransferView(PreviewVoilaTransferViewModel())
}

/**
 * At 840 dp wide the screen is wider than the 800 dp cap, so the content columns stay centred with
 * space on both sides.
 */
@Preview(locale = "fr", widthDp = 840, heightDp = 1138)
@Composable
fun VoilaTransferLargeScreenPreview() {
    InitializePreviewer()
    VoilaTransferView(PreviewVoilaTransferViewModel())
}

/**
 * Uses the preview model variant with an action button; 461 dp wide still gets 30 dp margins.
 */
@Preview(locale = "fr", widthDp = 461, heightDp = 750)
@Composable
fun VoilaTransferWithActionButtonMediumScreenPreview() {
    InitializePreviewer()
    VoilaTransferView(PreviewVoilaTransferWithActionButtonViewModel())
}

//endregion
