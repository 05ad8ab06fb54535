/*
 * Draws a loyalty promotion dialog in Jetpack Compose from a LoyaltyDialogViewModel. A fixed-size
 * outer box stacks two layers: a top column with the drag indicator, header text and two
 * overlapping images carrying a title, and a black button panel pinned to the bottom. Both
 * composables observe the view model through observeAsState, so the text, images and buttons
 * recompose when it emits. When isFloating is true, a close button is drawn last, over the
 * top-left corner. The two previews render LoyaltyDialogView with a preview view model, once with
 * false and once with true.
 */
package com.pelranex.loyalty.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.R
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.dialog.BottomSheetDragIndicator
import com.pelranex.common.dialog.bottomSheetRoundedCornerShape
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyDialogViewModel
import com.pelranex.common.offers.viewmodel.loyaltydialog.PreviewIGALoyaltyDialogViewModel
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.textStyleLoyaltyDialogTitle

@Composable
fun LoyaltyIGADialogView(loyaltyDialogViewModel: LoyaltyDialogViewModel, isFloating: Boolean, modifier: Modifier) {
    // Reads such as state.headerTitle go through this delegated state, so each later use picks up
    // the latest emitted value.
    val state by loyaltyDialogViewModel.observeAsState()
    // The box is fixed at 440 by 480 dp, and its clip shape depends on isFloating. The top padding
    // is 0 while the other sides get 12 dp. The caller's modifier is chained last with then, after
    // the internal size, clip, background and padding.
    Box(modifier = Modifier.width(440.dp).height(480.dp).clip(bottomSheetRoundedCornerShape(isFloating))
            .background(color = BannerTheme.colors.surface)
            .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp)
            .then(modifier),
            contentAlignment = Alignment.TopStart) {

        // The 12 dp padding after fillMaxWidth leaves a content width of 392 dp, which is 440
        // minus 12 dp on each side at both the box and the column level.
        Column(modifier = Modifier.fillMaxWidth()
                .padding(12.dp)
                .align(Alignment.TopCenter), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

            BottomSheetDragIndicator(isFloating, BannerTheme.colors.onSurface)

            val titleModifier = Modifier.align(Alignment.Start)
                    .padding(start = 30.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
            // The header style is labelLarge with only the font size overridden to 18 sp, drawn in
            // black and start-aligned.
            VMDText(state.headerTitle, titleModifier, color = Color.Black, textAlign = TextAlign.Start, style = BannerTheme.typography.labelLarge.copy(fontSize = 18.sp))

            Box(modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart) {
                val imageModifier = Modifier.width(270.dp)
                // FillWidth scales the image to the 270 dp width and derives its height from the
                // image's aspect ratio.
                VMDImage(state.primaryImage, imageModifier, Alignment.TopStart, contentScale = ContentScale.FillWidth)

                // Within 392 dp, TopEnd places this 200 dp box at 192 dp. The offset then draws it
                // at 217 to 417 dp, which overlaps the 270 dp primary image by 53 dp and reaches
                // 25 dp past the row. Offset moves only the drawing, not the measured layout.
                val titleBackgroundModifier = Modifier.width(200.dp)
                        .offset(x = 25.dp, y = 0.dp)
                        .align(Alignment.TopEnd)
                Box(modifier = titleBackgroundModifier, contentAlignment = Alignment.TopStart) {
                    VMDImage(state.secondaryImage, Modifier.width(200.dp), contentScale = ContentScale.FillWidth)
                    // The title is limited to 138 dp and centred over the secondary image. It is
                    // then nudged 5 dp right and 10 dp up without changing its layout slot.
                    val titleTextModifier = Modifier.align(Alignment.Center).width(138.dp).offset(x = 5.dp, y = -10.dp)
                    VMDText(state.title, titleTextModifier,
                            color = BannerTheme.colors.onPrimary, textAlign = TextAlign.Center, style = textStyleLoyaltyDialogTitle())
                }
            }
        }

        // The observed state is passed on as the view model. The panel comes after the column in
        // the same box, so it is drawn on top of it at the bottom centre.
        LoyaltyIGADialogButtons(loyaltyDialogViewModel = state, modifier = Modifier.align(Alignment.BottomCenter))
        if (isFloating) {
            val closeButtonModifier = Modifier.size(48.dp)
                .padding(12.dp)
                .align(Alignment.TopStart)
            VMDButton(state.closeButton, closeButtonModifier) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

@Composable
fun LoyaltyIGADialogButtons(loyaltyDialogViewModel: LoyaltyDialogViewModel, modifier: Modifier) {
    val state by loyaltyDialogViewModel.observeAsState()
    // The panel has a fixed height of 200 dp and is rounded at 15 dp. The caller's alignment
    // modifier is applied after the clip, size, background and padding.
    Column(
        modifier = Modifier.clip(RoundedCornerShape(15.dp))
            .height(200.dp)
            .fillMaxWidth()
            .background(Color.Black)
            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // SpaceBetween pushes the loyalty image to the start and the 71 dp logo to the end of this
        // 71 dp row.
        Row(
            modifier = Modifier.fillMaxWidth().height(71.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            VMDImage(state.loyaltyImage, Modifier.padding(top = 12.dp).width(129.dp).height(38.dp), Alignment.TopStart)
            // The negative offset draws the logo 20 dp left and 10 dp up, while the row still
            // measures it as 71 dp square.
            val imageModifier = Modifier.size(71.dp)
                .offset(x = -20.dp, y = -10.dp)
            Image(
                painter = painterResource(id = R.drawable.logo_loyalty_no_text),
                contentDescription = "",
                modifier = imageModifier,
                alignment = Alignment.TopStart,
                colorFilter = ColorFilter.tint(Color.DarkGray)
            )
        }

        val callToActionButton = state.callToActionButton
        // The background is added after the size modifiers, so the accent colour covers the full
        // 48 dp tall button area.
        val modifierCallToActionButton = Modifier.fillMaxWidth()
            .width(316.dp)
            .height(48.dp)
            .align(Alignment.CenterHorizontally)
            .background(BannerTheme.colors.loyaltyAccent)
        VMDButton(callToActionButton, modifier = modifierCallToActionButton) {
            Text(text = it.text)
        }
        // Leaves an 8 dp gap between the two call-to-action buttons.
        SpacerVertical(8.dp)
        // The second button has a 2 dp onPrimary border instead of the accent background used by
        // the first.
        val secondCallToActionButtonModifier = Modifier.fillMaxWidth()
            .height(48.dp)
            .align(Alignment.CenterHorizontally)
            .border(BorderStroke(width = 2.dp, color = BannerTheme.colors.onPrimary))
        VMDButton(state.secondCallToActionButton, secondCallToActionButtonModifier) {
            Text(text = it.text)
        }
    }
}

@Preview
@Composable
fun LoyaltyIGADialog() {
    // The previewer is initialised for Banner.IGA before the dialog is composed.
    InitializePreviewer(banner = Banner.IGA)
    LoyaltyDialogView(PreviewIGALoyaltyDialogViewModel(), false)
}

@Preview
@Composable
fun LoyaltyIGADialogWide() {
    InitializePreviewer(banner = Banner.IGA)
    LoyaltyDialogView(PreviewIGALoyaltyDialogViewModel(), true)
}
