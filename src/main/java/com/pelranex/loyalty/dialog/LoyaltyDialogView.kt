/*
 * Shows the loyalty dialog in the style of the current banner. The banner value picks an IGA or
 * Thrifty Foods composable, which is centered in a transparent full-constraint box inside
 * BannerTheme. The previews set the banner, then pass a matching preview view model, non-floating
 * on a phone spec and floating at 1280x400 dp.
 */
package com.pelranex.loyalty.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyDialogViewModel
import com.pelranex.common.offers.viewmodel.loyaltydialog.PreviewIGALoyaltyDialogViewModel
import com.pelranex.common.offers.viewmodel.loyaltydialog.PreviewTFLoyaltyDialogViewModel
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme

@Composable
fun LoyaltyDialogView(
    loyaltyDialogViewModel: LoyaltyDialogViewModel,
    isFloating: Boolean,
) {
    // The banner-specific dialogs are composed inside BannerTheme, so they draw with whatever
    // styling it provides.
    BannerTheme {
        BoxWithConstraints(
            modifier = Modifier
                .background(Color.Transparent)
        ) {
            // For any banner other than IGA or THRIFTY_FOODS, nothing is drawn and only the empty
            // transparent box remains.
            when (Banner.current.value) {
                Banner.IGA -> {
                    // Modifier.align is reachable only because this call sits in the
                    // BoxWithConstraints scope. The positional isFloating is allowed after a named
                    // argument because it stays in its declared position.
                    LoyaltyIGADialogView(
                        loyaltyDialogViewModel = loyaltyDialogViewModel,
                        isFloating,
                        Modifier.align(Alignment.Center)
                    )
                }
                Banner.THRIFTY_FOODS -> {
                    LoyaltyThriftyFoodsDialog(
                        loyaltyDialogViewModel = loyaltyDialogViewModel,
                        isFloating,
                        Modifier.align(Alignment.Center)
                    )
                }
                else -> {}
            }
        }
    }
}

// Previews

@Composable
@Preview(device = "spec:parent=pixel_9a,navigation=buttons,cutout=corner")
fun IGALoyaltyDialog() {
    // This runs before LoyaltyDialogView so that Banner.current already holds IGA when the when
    // branch is chosen. Otherwise the preview depends on whatever banner happens to be set.
    InitializePreviewer(banner = Banner.IGA)
    LoyaltyDialogView(
        PreviewIGALoyaltyDialogViewModel(),
        false
    )
}

@Composable
@Preview(device = "spec:parent=pixel_9a,navigation=buttons,cutout=corner")
fun ThriftyFoodsLoyaltyDialog() {
    // Same order as the IGA preview, so the Thrifty Foods branch and its preview view model line
    // up.
    InitializePreviewer(banner = Banner.THRIFTY_FOODS)
    LoyaltyDialogView(
        PreviewTFLoyaltyDialogViewModel(),
        false
    )
}

/**
 * The wide previews pass isFloating as true to show the floating layout at a landscape size.
 */
@Composable
@Preview(widthDp = 1280, heightDp = 400)
fun IGALoyaltyDialogWide() {
    InitializePreviewer(banner = Banner.IGA)
    LoyaltyDialogView(
        PreviewIGALoyaltyDialogViewModel(),
        true
    )
}

@Composable
@Preview(widthDp = 1280, heightDp = 400)
fun ThriftyFoodsLoyaltyDialogWide() {
    InitializePreviewer(banner = Banner.THRIFTY_FOODS)
    LoyaltyDialogView(
        PreviewTFLoyaltyDialogViewModel(),
        true
    )
}
