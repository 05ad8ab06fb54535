/*
 * Renders a promotion login dialog in Compose from a declarative view model. The public entry
 * observes the view model, wraps it in the banner theme and a transparent constrained box, and
 * passes it to a private content composable. That composable observes the content list and maps
 * each row variant to a small composable: title, description, numbered bullet, primary or
 * secondary button. The view model's dialog type drives helper functions that pick the primary
 * button's colour, corner radius, width, text padding and text style, and, together with the
 * floating and wide flags, the column's height limit. The preview functions at the end build view
 * models through the preview factory: once with no type argument, once for CARD_LINKING and once
 * for OFFERS.
 */
package com.pelranex.bannerpromotion

import androidx.compose.foundation.background
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogContent
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.bannerpromotion.BannerPromotionDialogType
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogViewModel
import com.pelranex.common.preview.PreviewState
import com.pelranex.common.ui.preview.PreviewStateParameterProvider
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme

@Composable
fun BannerPromotionLoginDialogView(
    bannerPromotionLoginDialogViewModel: BannerPromotionLoginDialogViewModel,
    isFloating: Boolean,
    isWide: Boolean
) {
    // The delegated state is read on each recomposition, so a change to the observed view model
    // redraws the dialog.
    val viewModel by bannerPromotionLoginDialogViewModel.observeAsState()

    BannerTheme {
        // The box paints nothing itself; the white surface comes from the column inside it.
        BoxWithConstraints(Modifier.background(Color.Transparent)) {
            BannerPromotionLoginDialogViewContent(
                isFloating = isFloating,
                isWide = isWide,
                viewModelState = viewModel
            )
        }
    }
}

/**
 * The close button at the top end, then the brand image and the image, then the content rows in
 * order, in a column whose height depends on the layout and the dialog type.
 */
@Composable
private fun BannerPromotionLoginDialogViewContent(
    isFloating: Boolean,
    isWide: Boolean,
    viewModelState: BannerPromotionLoginDialogViewModel
) {
    // Observing content separately means a new element list recomposes the rows without the caller
    // passing anything new.
    val content by viewModelState.content.observeAsState()
    // Modifier order matters here. The height limit comes before verticalScroll, so the column is
    // bounded and taller content scrolls inside it. The white background sits before the scroll,
    // so it fills the visible area. The padding follows the scroll, so it lies inside the
    // scrolling content and moves with it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(getDialogHeightModifier(isFloating, isWide, viewModelState.dialogType))
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Align.End overrides the column's centre alignment for this button only, pinning the 48dp
        // close button to the end edge.
        VMDButton(
            viewModel = viewModelState.closeButton,
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.End)
        ) {
            Image(painter = painterResource(it.image), contentDescription = "")
        }
        // The brand image and the main image always render before the content rows, with 20dp and
        // then 30dp of space below them.
        VMDImage(viewModel = viewModelState.brandImage, modifier = Modifier.padding(bottom = 20.dp))
        VMDImage(viewModel = viewModelState.image, modifier = Modifier.padding(bottom = 30.dp))
        // Rows render in list order. An empty list leaves only the close button and the two
        // images.
        content.elements.forEach { row ->
            when (row) {
                is BannerPromotionLoginDialogContent.Title -> Title(row.title)
                is BannerPromotionLoginDialogContent.Description -> Description(row.description)
                is BannerPromotionLoginDialogContent.BulletPoint -> BulletPoint(row.title, row.number)
                is BannerPromotionLoginDialogContent.PrimaryButton -> PrimaryButton(row.button, viewModelState.dialogType)
                is BannerPromotionLoginDialogContent.SecondaryButton -> SecondaryButton(row.button)
            }
        }
    }
}

@Composable
private fun PrimaryButton(model: VMDButtonViewModel<VMDTextContent>, type: BannerPromotionDialogType) {
    // Padding comes first, so the 20dp gap lies outside the clipped shape. Clipping precedes the
    // background, so the colour follows the rounded corners. For CARD_LINKING, for example, this
    // gives a square-cornered, full-width button in loyaltyAccent.
    VMDButton(
        viewModel = model,
        modifier = Modifier
            .padding(top = 20.dp)
            .clip(RoundedCornerShape(getCallToActionRadius(type)))
            .background(getCallToActionBackgroundColor(type))
            .then(getPrimaryButtonWidthModifier(type))
    ) {
        // For types outside the two card-linking ones, the button wraps its content. Its width is
        // therefore the text width plus 134dp of horizontal padding, and its height is the text
        // height plus 42dp.
        Text(
            text = it.text,
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.Center)
                .then(getPrimaryButtonTextPadding(type)),
            color = BannerTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = getCallToActionTextStyle(type)
        )
    }
}

@Composable
private fun SecondaryButton(model: VMDButtonViewModel<VMDTextContent>) {
    // The top padding comes after the fixed 38dp height, so it eats into that height and leaves
    // 33dp for the text.
    VMDButton(
        viewModel = model,
        modifier = Modifier
            .fillMaxWidth()
            .height(38.dp)
            .padding(top = 5.dp),
        content = {
            Text(
                text = it.text,
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.Center),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = BannerTheme.typography.labelSmall
            )
        }
    )
}

@Composable
private fun Title(model: VMDTextViewModel) {
    VMDText(
        viewModel = model,
        modifier = Modifier.padding(bottom = 30.dp),
        color = Color.Black,
        textAlign = TextAlign.Center,
        style = BannerTheme.typography.labelLarge
    )
}

@Composable
private fun Description(model: VMDTextViewModel) {
    VMDText(
        viewModel = model,
        modifier = Modifier.padding(bottom = 30.dp),
        color = Color.Black,
        textAlign = TextAlign.Center,
        style = BannerTheme.typography.labelSmall
    )
}

/**
 * Draws the number inside a 23dp surface-coloured circle, with the text 10dp to its right; both
 * are aligned to the top, so wrapped text extends below the circle.
 */
@Composable
private fun BulletPoint(model: VMDTextViewModel, number: String) {
    Row(
        modifier = Modifier.padding(bottom = 30.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .size(23.dp)
                .clip(CircleShape)
                .background(BannerTheme.colors.surface),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = number,
                color = Color.Black,
                textAlign = TextAlign.Start,
                style = BannerTheme.typography.labelXSmall
            )
        }

        VMDText(
            viewModel = model,
            modifier = Modifier.padding(start = 10.dp),
            color = Color.Black,
            textAlign = TextAlign.Start,
            style = BannerTheme.typography.labelSmall
        )
    }
}

/**
 * CARD_LINKING and CARD_LINKING_PROMOTION_DETAIL share the loyalty accent; every other type falls
 * through to the regular accent.
 */
@Composable
private fun getCallToActionBackgroundColor(type: BannerPromotionDialogType): Color {
    return when (type) {
        BannerPromotionDialogType.CARD_LINKING -> BannerTheme.colors.loyaltyAccent
        BannerPromotionDialogType.CARD_LINKING_PROMOTION_DETAIL -> BannerTheme.colors.loyaltyAccent
        else -> BannerTheme.colors.accent
    }
}

/**
 * A 0dp radius gives the two card-linking types square corners; all others get 8dp.
 */
@Composable
private fun getCallToActionRadius(type: BannerPromotionDialogType): Dp {
    return when (type) {
        BannerPromotionDialogType.CARD_LINKING -> 0.dp
        BannerPromotionDialogType.CARD_LINKING_PROMOTION_DETAIL -> 0.dp
        else -> 8.dp
    }
}

/**
 * The card-linking types stretch the primary button across the column; the others size it to the
 * padded text.
 */
@Composable
private fun getPrimaryButtonWidthModifier(type: BannerPromotionDialogType): Modifier {
    return when (type) {
        BannerPromotionDialogType.CARD_LINKING -> Modifier.fillMaxWidth()
        BannerPromotionDialogType.CARD_LINKING_PROMOTION_DETAIL -> Modifier.fillMaxWidth()
        else -> Modifier.wrapContentWidth()
    }
}

/**
 * The card-linking types get only 8dp of vertical padding because their width already comes from
 * fillMaxWidth. The others get wide padding to give the wrapped button its size.
 */
@Composable
private fun getPrimaryButtonTextPadding(type: BannerPromotionDialogType): Modifier {
    return when (type) {
        BannerPromotionDialogType.CARD_LINKING -> Modifier.padding(vertical = 8.dp)
        BannerPromotionDialogType.CARD_LINKING_PROMOTION_DETAIL -> Modifier.padding(vertical = 8.dp)
        else -> Modifier.padding(horizontal = 67.dp, vertical = 21.dp)
    }
}

// Wide layouts cap the height by dialog type; floating dialogs fill the available height
@Composable
private fun getDialogHeightModifier(
    isFloating: Boolean,
    isWide: Boolean,
    type: BannerPromotionDialogType
): Modifier {
    // With a zero minimum, each heightIn only caps the height, so a short dialog shrinks to its
    // content.
    val minHeight = 0.dp
    // The wide check comes first, so a dialog that is both wide and floating gets a cap rather
    // than full height. In the wide branch only CARD_LINKING is capped at 600dp.
    // CARD_LINKING_PROMOTION_DETAIL, for example, falls to else and gets 700dp.
    return if (isWide) {
        when (type) {
            BannerPromotionDialogType.CARD_LINKING -> Modifier.heightIn(
                min = minHeight,
                max = 600.dp
            )
            else -> Modifier.heightIn(
                min = minHeight,
                max = 700.dp
            )
        }
    } else if (isFloating) {
        // fillMaxHeight takes the full incoming maximum, so the white column reaches the full
        // available height even when its content is short.
        Modifier.fillMaxHeight()
    } else {
        // Narrow, non-floating dialogs get the same 600dp cap whatever their type.
        Modifier.heightIn(
            min = minHeight,
            max = 600.dp
        )
    }
}

/**
 * Same split as the other helpers: loyaltyLabelSmall for the two card-linking types, labelMedium
 * for the rest.
 */
@Composable
private fun getCallToActionTextStyle(type: BannerPromotionDialogType): TextStyle {
    return when (type) {
        BannerPromotionDialogType.CARD_LINKING -> BannerTheme.typography.loyaltyLabelSmall
        BannerPromotionDialogType.CARD_LINKING_PROMOTION_DETAIL -> BannerTheme.typography.loyaltyLabelSmall
        else -> BannerTheme.typography.labelMedium
    }
}

// region Preview

@Composable
private fun PreviewLogin(
    @PreviewParameter(
        PreviewStateParameterProvider::class
    ) state: PreviewState
) {
    PelranexPreview {
        // The view model comes from the value PelranexPreview passes to its lambda, built with no
        // type argument; both layout flags are off, so the 600dp narrow cap applies.
        BannerPromotionLoginDialogView(
            bannerPromotionLoginDialogViewModel = it.bannerPromotionLoginDialogView(),
            isFloating = false,
            isWide = false
        )
    }
}

@Composable
private fun PreviewCardLinking(
    @PreviewParameter(
        PreviewStateParameterProvider::class
    ) state: PreviewState
) {
    PelranexPreview {
        // CARD_LINKING here exercises the loyalty styling: a square, full-width primary button in
        // loyaltyAccent.
        BannerPromotionLoginDialogView(
            bannerPromotionLoginDialogViewModel = it.bannerPromotionLoginDialogView(BannerPromotionDialogType.CARD_LINKING),
            isFloating = false,
            isWide = false
        )
    }
}

@Composable
private fun PreviewCardOffers(
    @PreviewParameter(
        PreviewStateParameterProvider::class
    ) state: PreviewState
) {
    PelranexPreview {
        // OFFERS takes the else branches, showing the rounded, text-sized primary button in the
        // regular accent.
        BannerPromotionLoginDialogView(
            bannerPromotionLoginDialogViewModel = it.bannerPromotionLoginDialogView(BannerPromotionDialogType.OFFERS),
            isFloating = false,
            isWide = false
        )
    }
}

// endregion
