/*
 * Renders the push-notification permission dialog as a 325dp rounded card: a header image with a
 * close button over its top-right corner, then a centred title and two stacked buttons to accept
 * or defer. All content and clicks come from the passed view model through the VMD image, text and
 * button composables, so this code only lays them out and styles them. Text styles are chosen per
 * value of Banner.current, read on each composition.
 */
package com.pelranex.notifications.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.notifications.viewmodel.permissiondialog.PushNotificationPermissionDialogViewModel
import com.pelranex.common.ui.theme.BannerTheme

@Composable
fun PushNotificationPermissionDialogView(notificationDialogViewModel: PushNotificationPermissionDialogViewModel) {
    // All BannerTheme.colors and BannerTheme.typography reads below happen inside this BannerTheme
    // block.
    BannerTheme {
        // Lets the view model's primaryImage, closeButton, title, acceptButton and laterButton be
        // used unqualified below.
        with(notificationDialogViewModel) {
            // Clip comes before background, so the surface fill is cut to the 15dp rounded
            // corners. The 325dp width matches the header image, so the image spans the card
            // exactly.
            Column(
                modifier = Modifier.width(325.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(BannerTheme.colors.surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A Box stacks its children, so the close button declared after the image draws on
                // top of it.
                Box(
                    modifier = Modifier,
                ) {
                    // FillWidth scales the image to the 325dp width and lets its height follow the
                    // aspect ratio.
                    VMDImage(
                        modifier = Modifier.width(325.dp),
                        viewModel = primaryImage,
                        alignment = Alignment.TopStart,
                        contentScale = ContentScale.FillWidth,
                    )
                    // Aligned to the Box's top-right corner, with 12dp padding keeping the icon
                    // off the image edge.
                    VMDButton(
                        modifier = Modifier.align(Alignment.TopEnd).padding(12.dp),
                        viewModel = closeButton
                    ) {
                        Icon(Icons.Default.Close, "Close button")
                    }
                }
                // Centres the title and both buttons, with 20dp padding inside the full card
                // width.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // This when has no else branch, so it must cover every Banner value. A new
                    // banner needs a branch here and in both button label styles.
                    VMDText(
                        viewModel = title,
                        style = when (Banner.current.value) {
                            Banner.IGA -> BannerTheme.typography.titleMedium
                            Banner.THRIFTY_FOODS -> BannerTheme.typography.labelMediumRegular
                        },
                        textAlign = TextAlign.Center
                    )
                    // Padding comes before clip and background, so the 20dp top and 8dp bottom
                    // gaps stay outside the rounded accent fill.
                    VMDButton(
                        viewModel = acceptButton,
                        modifier = Modifier
                            .padding(top = 20.dp, bottom = 8.dp)
                            .fillMaxWidth()
                            .height(48.dp)
                            .clip(RoundedCornerShape(15.dp))
                            .align(Alignment.CenterHorizontally)
                            .background(BannerTheme.colors.accent)
                    ) {
                        // The label string comes from the button view model's content; only its
                        // style depends on the banner.
                        Text(
                            text = acceptButton.content.text,
                            style = when (Banner.current.value) {
                                Banner.IGA -> BannerTheme.typography.labelMedium
                                // White text contrasts with the accent fill set on this button's
                                // modifier.
                                Banner.THRIFTY_FOODS -> TextStyle( // Body/small/bold
                                    fontFamily = BannerTheme.typography.body.fontFamily,
                                    fontWeight = FontWeight.W400,
                                    fontSize = 14.sp,
                                    lineHeight = 20.sp,
                                    letterSpacing = 0.02.sp,
                                    color = Color.White
                                )
                            },
                        )
                    }

                    // The border is added after the background with the same 15dp shape, so the
                    // accent outline draws over the white fill and follows the clipped corners.
                    VMDButton(
                        viewModel = laterButton,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .clip(RoundedCornerShape(15.dp))
                            .align(Alignment.CenterHorizontally)
                            .background(Color.White).border(
                                1.dp,
                                BannerTheme.colors.accent,
                                RoundedCornerShape(15.dp)
                            )
                    ) {
                        Text(
                            text = laterButton.content.text,
                            style = when (Banner.current.value) {
                                Banner.IGA -> BannerTheme.typography.button
                                // Same as the accept style, but with accent-coloured text for the
                                // white fill and wider letter spacing.
                                Banner.THRIFTY_FOODS -> TextStyle( // Body/small/bold
                                    fontFamily = BannerTheme.typography.body.fontFamily,
                                    fontWeight = FontWeight.W400,
                                    fontSize = 14.sp,
                                    lineHeight = 20.sp,
                                    letterSpacing = 0.1.sp,
                                    color = BannerTheme.colors.accent
                                )
                            }
                        )
                    }
                }
            }
        }
    }

}
