/*
 * Draws a loyalty promotion dialog for the Thrifty Foods banner inside a fixed 440 by 680 dp box,
 * filled from a LoyaltyDialogViewModel. The main composable stacks header text, images, title and
 * description in a top-aligned column. Over that column it lays a button column pinned to the
 * bottom and, only when floating, a close button in the top-left corner. Both composables call
 * observeAsState on the same view model and read every piece of content from the returned value.
 * The two previews render LoyaltyDialogView with a preview view model, one docked and one
 * floating.
 */
package com.pelranex.loyalty.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelranex.R
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.dialog.BottomSheetDragIndicator
import com.pelranex.common.dialog.bottomSheetRoundedCornerShape
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyDialogViewModel
import com.pelranex.common.offers.viewmodel.loyaltydialog.PreviewTFLoyaltyDialogViewModel
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.sizeWithHeightThresholds
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyLight

/**
 * Builds the full dialog; isFloating drives the corner shape, the drag indicator and whether the
 * close button appears, and the caller's modifier is appended to the outer box.
 */
@Composable
fun LoyaltyThriftyFoodsDialog(loyaltyDialogViewModel: LoyaltyDialogViewModel, isFloating: Boolean, modifier: Modifier) {
    // Makes the observed state the receiver, so value here and below is the view model as last
    // observed.
    with(loyaltyDialogViewModel.observeAsState()) {
        // Size, clip and background come before the caller's modifier in the chain, so the rounded
        // shape and surface color are set before anything the caller adds.
        Box(
            modifier = Modifier
                .width(440.dp)
                .height(680.dp)
                .clip(bottomSheetRoundedCornerShape(isFloating))
                .background(BannerTheme.colors.surface)
                .then(modifier)
        ) {
            // Top padding is zero so the drag indicator sits right at the top edge of the sheet.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Gets isFloating so it can change with the docked or floating presentation.
                BottomSheetDragIndicator(isFloating = isFloating, color = BannerTheme.colors.onSurface)

                VMDText(
                    viewModel = value.headerTitle,
                    modifier = Modifier.padding(10.dp),
                    color = Color.Black,
                    style = BannerTheme.typography.labelLarge.copy(
                        fontSize = 18.sp,
                    ),
                    textAlign = TextAlign.Center,
                )

                // FillWidth at a fixed 153 dp width lets the height follow the image's aspect
                // ratio, and the tint recolors the image with the banner accent color.
                VMDImage(
                    viewModel = value.secondaryImage,
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 14.dp,
                            end = 0.dp,
                            bottom = 0.dp,
                        )
                        .width(153.dp),
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(BannerTheme.colors.accent)
                )

                // A short 25 by 1 dp rule that separates the secondary image from the loyalty
                // image.
                Divider(
                    modifier = Modifier.padding(10.dp).height(1.dp)
                        .width(25.dp),
                    color = Color.greyLight
                )

                // The 27 dp bottom padding adds space between this image and the primary image box
                // below it.
                VMDImage(
                    viewModel = value.loyaltyImage,
                    modifier = Modifier
                        .padding(start = 0.dp, bottom = 27.dp)
                        .width(80.dp)
                        .height(24.dp)
                )

                // Its height comes from sizeWithHeightThresholds, given threshold-to-size pairs
                // from 740 dp down to 0 dp. Because padding follows height in the chain, the 20 dp
                // bottom padding is taken out of that height rather than added to it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(
                            sizeWithHeightThresholds(
                                740.dp to 186.dp,
                                680.dp to 160.dp,
                                0.dp to 0.dp
                            )
                        )
                        .padding(
                            bottom = 20.dp
                        )
                ) {

                    // Fills the box height and stays centered, so its width follows the image's
                    // aspect ratio.
                    VMDImage(
                        viewModel = value.primaryImage,
                        modifier = Modifier.fillMaxHeight()
                            .align(Alignment.Center),
                        contentScale = ContentScale.FillHeight
                    )

                    // A decorative logo with an empty description. The negative x offset moves it
                    // 25 dp left of the box's start edge without changing the layout of the other
                    // children.
                    Image(
                        painter = painterResource(R.drawable.logo_loyalty_no_text),
                        contentDescription = "",
                        modifier = Modifier
                            .size(61.dp)
                            .align(Alignment.TopStart).offset(x = (-25).dp, y = 0.dp),
                    )

                    // A smaller copy of the same logo, centered on the end edge and moved 16 dp
                    // inward.
                    Image(
                        painter = painterResource(R.drawable.logo_loyalty_no_text),
                        contentDescription = "",
                        modifier = Modifier
                            .size(34.dp)
                            .align(Alignment.CenterEnd).offset(x = (-16).dp),
                    )
                }

                // Main title, using a larger loyalty style with a fixed 28 sp line height so
                // wrapped lines stay evenly spaced.
                VMDText(
                    viewModel = value.title,
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color.Black,
                    style = BannerTheme.typography.loyaltyLabelXLarge.copy(
                        fontSize = 24.sp,
                        lineHeight = 28.sp
                    ),
                    textAlign = TextAlign.Center,
                )

                VMDText(
                    viewModel = value.description,
                    color = Color.Black,
                    style = BannerTheme.typography.loyaltyLabelSmallRegular.copy(
                        lineHeight = 20.sp
                    ),
                    textAlign = TextAlign.Center,
                )
            }

            // A sibling of the column, aligned to the bottom of the outer box. Because it is drawn
            // after the column, the buttons sit on top wherever the two overlap.
            LoyaltyThriftyFoodsDialogButtons(
                loyaltyDialogViewModel = value,
                modifier = Modifier.align(Alignment.BottomCenter)
            )

            // The close button exists only for the floating presentation; docked sheets show the
            // drag indicator instead.
            if (isFloating) {
                // A 48 dp box with 12 dp padding on each side leaves 24 dp for the icon while
                // keeping the larger touch target.
                VMDButton(
                    viewModel = value.closeButton,
                    modifier = Modifier
                        .size(48.dp)
                        .padding(12.dp)
                        .align(Alignment.TopStart),
                ) {
                    // Draws the image the close button's view model provides.
                    LocalImage(model = it.image)
                }
            }
        }
    }
}

/**
 * Shows the two call-to-action buttons from the same view model. It observes the view model
 * itself, so the caller passes only the view model and the alignment modifier.
 */
@Composable
fun LoyaltyThriftyFoodsDialogButtons(loyaltyDialogViewModel: LoyaltyDialogViewModel, modifier: Modifier) {
    with(loyaltyDialogViewModel.observeAsState()) {
        // The 28 dp side padding sets the buttons in from the dialog's 16 dp content padding, and
        // the caller's modifier is applied last.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 28.dp, top = 0.dp, end = 28.dp, bottom = 20.dp)
                .then(modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Outlined style: clip to the small theme shape, then a 2 dp accent border.
            VMDButton(
                viewModel = value.callToActionButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .align(Alignment.CenterHorizontally)
                    .clip(MaterialTheme.shapes.small)
                    .border(
                        border = BorderStroke(width = 2.dp, color = BannerTheme.colors.accent)
                    ),
            ) {
                // The label comes from the button view model's text.
                Text(text = it.text)
            }

            // An 8 dp gap between the outlined and filled buttons.
            SpacerVertical(8.dp)

            // Filled style: the accent background is drawn after clipping, so it takes the small
            // theme shape.
            VMDButton(
                viewModel = value.secondCallToActionButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .width(316.dp)
                    .height(52.dp)
                    .align(Alignment.CenterHorizontally)
                    .clip(MaterialTheme.shapes.small)
                    .background(
                        BannerTheme.colors.accent
                    ),
            ) {
                Text(text = it.text)
            }
        }
    }
}


/**
 * Docked preview, with isFloating false, so there is no close button and the sheet gets the docked
 * corners.
 */
@Composable
@Preview(showBackground = true, device = Devices.PIXEL_4)
fun LoyaltyThriftyFoodsDialog() {
    // Sets up the previewer for the Thrifty Foods banner before anything themed is drawn.
    InitializePreviewer(Banner.THRIFTY_FOODS)

    LoyaltyDialogView(
        loyaltyDialogViewModel = PreviewTFLoyaltyDialogViewModel(),
        isFloating = false
    )
}

/**
 * Floating preview, with isFloating true, which adds the close button.
 */
@Composable
@Preview(showBackground = true, device = Devices.PIXEL_4)
fun LoyaltyThriftyFoodDialogWide() {
    InitializePreviewer(Banner.THRIFTY_FOODS)

    LoyaltyDialogView(
        loyaltyDialogViewModel = PreviewTFLoyaltyDialogViewModel(),
        isFloating = true
    )
}
