/*
 * Renders the checkout loyalty panel from a CheckoutLoyaltyViewModel inside BannerTheme. It shows
 * a header with logo and info button, then a disclaimer that slides open and shut, then either an
 * add-card button or the loyalty number, plus an optional error row. Disclaimer expansion and
 * number dimming are read through observeAsState, so a change in the view model recomposes the
 * composables that read them. The text style for the number switches on the current Banner. The
 * preview functions pass PreviewCheckoutLoyaltyViewModel variants to show the expanded, error,
 * add-button and Thrifty Foods states.
 */
package com.pelranex.checkout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.checkout.viewmodel.CheckoutLoyaltyViewModel
import com.pelranex.common.checkout.viewmodel.PreviewCheckoutLoyaltyViewModel
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyLight
import com.pelranex.common.viewmodel.VMDButtonWithCustomStyle

@Composable
fun CheckoutLoyaltyView(
    viewModel: CheckoutLoyaltyViewModel,
) {
    // Observed as state with the current value as its starting value, so flipping the flag in the
    // view model recomposes this panel and runs the animation below.
    val isDisclaimerExpanded = viewModel.observeAsState(
        viewModel::isDisclaimerExpanded,
        viewModel.isDisclaimerExpanded
    )

    BannerTheme {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Header(viewModel.loyaltyLogo, viewModel.infoButton)
            Divider(color = BannerTheme.colors.background)
            // Expands and shrinks the disclaimer vertically over 750 ms in both directions; while
            // hidden it takes no height, so the content below moves with it.
            AnimatedVisibility(
                visible = isDisclaimerExpanded.value,
                enter = expandVertically(
                    animationSpec = tween(durationMillis = 750)
                ),
                exit = shrinkVertically(
                    animationSpec = tween(durationMillis = 750)
                )
            ) {
                DisclaimerView(viewModel.disclaimer)
            }
            Column(
                modifier = Modifier.padding(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Without an add-card button, the loyalty number is shown instead
                viewModel.addCardButton?.let {
                    // AddCardButton returns Unit, never null, so the Elvis branch runs only when
                    // addCardButton itself is null.
                    AddCardButton(it)
                } ?: LoyaltyNumberView(viewModel)

                // The error row is added under the button or number only while error is non-null.
                viewModel.error?.let { error ->
                    ErrorView(error)
                }
            }
        }
    }
}

/**
 * Lays out the logo on the left, with SpacerFill taking the free width so the info button sits at
 * the right edge.
 */
@Composable
private fun Header(
    image: VMDImageViewModel,
    button: VMDButtonViewModel<VMDTextContent>
) {
    Row(
        modifier = Modifier.padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        VMDImage(image)
        SpacerFill()
        // The info button is a 30 dp square with an accent-coloured outline in the large theme
        // shape, no fill, and accent-coloured text.
        VMDButtonWithCustomStyle(
            modifier = Modifier
                .size(30.dp)
                .border(
                    width = 1.dp,
                    color = BannerTheme.colors.accent,
                    shape = MaterialTheme.shapes.large,
                ),
            buttonViewModel = button,
            backgroundColor = Color.Unspecified,
            textColor = BannerTheme.colors.accent)
    }
}

/**
 * Marked internal rather than private, so other code in the module can reuse it.
 */
@Composable
internal fun DisclaimerView(model: VMDTextViewModel) {
    Row(
        modifier = Modifier.padding(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text all the row width that is left, so center alignment centers it
        // across the whole row.
        VMDText(
            model,
            modifier = Modifier.weight(1f),
            color = Color(0x8A000000),
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.labelSmallRegular
        )
    }
}

/**
 * Fixed 48 dp height with a loyalty-accent border; the padding comes after the border in the
 * chain, so it sits inside the border.
 */
@Composable
private fun AddCardButton(model: VMDButtonViewModel<VMDTextContent>) {
    VMDButton(
        model,
        modifier = Modifier
            .height(48.dp)
            .border(1.dp, BannerTheme.colors.loyaltyAccent)
            .padding(horizontal = 10.dp)
    ) { content ->
        Text(text = content.text)
    }
}

@Composable
private fun LoyaltyNumberView(model: CheckoutLoyaltyViewModel) {
    // Dimming is observed here rather than in the parent, so a change in it recomposes this text.
    val isLoyaltyNumberDimmed = model.observeAsState(
        model::isLoyaltyNumberDimmed,
        model.isLoyaltyNumberDimmed
    )

    VMDText(
        model.loyaltyNumber,
        modifier = Modifier.fillMaxWidth(),
        color = if (isLoyaltyNumberDimmed.value) Color.greyLight else BannerTheme.colors.loyaltyAccent,
        style = when (Banner.current.value) {
            Banner.IGA -> BannerTheme.typography.labelLargeRegular
            Banner.THRIFTY_FOODS -> BannerTheme.typography.titleMedium
        }
    )
}

@Composable
private fun ErrorView(model: CheckoutLoyaltyViewModel.ErrorViewModel) {
    // The icon is top-aligned with the message, and the message takes the rest of the width so
    // long text wraps beside the icon.
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
        VMDImage(model.errorIcon)
        VMDText(
            model.errorMessage,
            modifier = Modifier.weight(1f),
            color = BannerTheme.colors.error,
            style = BannerTheme.typography.labelSmallLight
        )
    }
}

@Preview
@Composable
fun PreviewCheckoutLoyaltyView() {
    InitializePreviewer()
    CheckoutLoyaltyView(PreviewCheckoutLoyaltyViewModel())
}

@Preview
@Composable
fun PreviewCheckoutLoyaltyViewTF() {
    // Passing THRIFTY_FOODS makes the loyalty number use the titleMedium branch; the other
    // previews call InitializePreviewer with no argument.
    InitializePreviewer(Banner.THRIFTY_FOODS)
    CheckoutLoyaltyView(PreviewCheckoutLoyaltyViewModel())
}

@Preview
@Composable
fun PreviewCheckoutLoyaltyViewExpanded() {
    InitializePreviewer()
    CheckoutLoyaltyView(PreviewCheckoutLoyaltyViewModel(isDisclaimerExpandedInitialValue = true))
}

@Preview
@Composable
fun PreviewCheckoutLoyaltyViewInError() {
    InitializePreviewer()
    CheckoutLoyaltyView(PreviewCheckoutLoyaltyViewModel(inError = true))
}

@Preview
@Composable
fun PreviewCheckoutLoyaltyViewWithShowAddButton() {
    InitializePreviewer()
    CheckoutLoyaltyView(PreviewCheckoutLoyaltyViewModel(showAddButton = true))
}
