/*
 * Draws a full-screen promotional banner dialog in Compose from the state of a banner view model.
 * A clipped box stacks a stretched background image and a close button pinned to the top-right
 * corner, and a column holding the logo, subtitle, call-to-action button, bottom text and a
 * character image. The isWide flag picks the corner radius and the character image size. Apart
 * from the background and the close icon, every element is bound to one observed state snapshot,
 * so a new state recomposes the dialog. A preview renders the wide layout.
 */
package com.pelranex.bannerpromotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.R
import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogViewModel
import com.pelranex.common.preview.PreviewState
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.ui.preview.PreviewStateParameterProvider
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller chooses the layout through isWide; nothing here measures the screen to pick it.
 */
@Composable
fun BannerPromotionMainDialogView(bannerPromotionMainDialogViewModel: BannerPromotionMainDialogViewModel, isWide: Boolean) {
    BannerTheme {
        // The 7dp padding leaves a transparent margin around the dialog, because the rounded box
        // fills only the padded area.
        BoxWithConstraints(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxSize()
                .padding(7.dp),
        ) {
            // The delegated read happens inside this scope, so each state change recomposes the
            // content below.
            val state by bannerPromotionMainDialogViewModel.observeAsState()
            // Wide layouts get 30dp corners and narrow ones 10dp, so the wide radius is three
            // times the narrow one.
            val cornerShape = RoundedCornerShape(if (isWide) 30.dp else 10.dp)
            // The wide size of 660 by 676 is exactly double the narrow 330 by 338, so the
            // character keeps the same aspect ratio in both modes.
            val characterSize = if (isWide) {
                Modifier
                    .width(660.dp)
                    .height(676.dp)
            } else {
                Modifier
                    .width(330.dp)
                    .height(338.dp)
            }
            // The clip comes after the size modifiers, so the background, the button and the
            // character are all cut to the rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .clip(cornerShape),
            ) {
                // FillBounds stretches the artwork to the box without keeping its aspect ratio,
                // and the empty description leaves it decorative for accessibility.
                Image(
                    painter = painterResource(id = R.drawable.bannerpromotionbackgroundlarger), contentDescription = "", modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // After TopEnd alignment, the offset moves the 48dp button 25dp left and 14dp
                // down, away from the rounded corner.
                VMDButton(
                    viewModel = state.closeButton,
                    modifier = Modifier
                        .size(48.dp)
                        .offset(x = (-25).dp, y = 14.dp)
                        .align(Alignment.TopEnd),
                ) { Icon(imageVector = Icons.Outlined.Cancel, contentDescription = "close", tint = Color.White) }
                // SpaceBetween keeps the text column at the top and the character image at the
                // bottom, with the spacer taking up the height between them.
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 260dp width is the same in both modes, so only the character and the
                    // corners change with isWide.
                    Column(
                        modifier = Modifier
                            .width(260.dp)
                            .padding(top = 50.dp),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        VMDImage(
                            viewModel = state.logo, modifier = Modifier
                                .width(200.dp)
                                .height(200.dp),
                        )
                        VMDText(
                            viewModel = state.subTitle, style = BannerTheme.typography.labelMedium, modifier = Modifier.padding(10.dp),
                            textAlign = TextAlign.Center, color = BannerTheme.colors.primary,
                        )
                        SpacerVertical(36.dp)
                        // Modifier order matters here: clipping before the background rounds the
                        // coloured area, and padding after the background keeps the 10dp inside
                        // it.
                        VMDButton(
                            viewModel = state.button, modifier = Modifier
                                .height(54.dp)
                                .clip(MaterialTheme.shapes.medium)
                                .background(BannerTheme.colors.accent)
                                .padding(10.dp),
                        ) {
                            // The label comes from the button's text content, styled and coloured
                            // here.
                            Text(text = it.text, style = BannerTheme.typography.button, color = Color.White)
                        }
                        // Its bottom padding of 15dp keeps the text clear of the spacer and the
                        // character below.
                        VMDText(
                            viewModel = state.bottomText,
                            modifier = Modifier
                                .padding(top = 5.dp, bottom = 15.dp), style = BannerTheme.typography.captionSmallMedium,
                            textAlign = TextAlign.Center, color = BannerTheme.colors.primary,
                        )
                    }
                    SpacerFill()
                    // FillHeight scales the image to the height set by characterSize, so the width
                    // comes from the image's own proportions.
                    VMDImage(
                        viewModel = state.character,
                        modifier = characterSize,
                        contentScale = ContentScale.FillHeight,
                    )
                }
            }
        }
    }
}

@Preview(showSystemUi = true, showBackground = false)
@Composable
private fun PreviewBannerPromotionMainDialog(
    @PreviewParameter(PreviewStateParameterProvider::class) state: PreviewState,
) {
    // Only the wide layout is previewed here, because isWide is fixed to true.
    PelranexPreview {
        // The preview factory builds the view model without navigation.
        BannerPromotionMainDialogView(
            bannerPromotionMainDialogViewModel = it.bannerPromotionMainDialogView(),
            isWide = true,
        )
    }
}
