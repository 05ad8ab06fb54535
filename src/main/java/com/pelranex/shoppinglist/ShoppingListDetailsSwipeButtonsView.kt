/*
 * Draws a strip of two action buttons, each half the strip's width, driven by a shopping-list item
 * view model. The left button is bound to swipeLeftButton and the right one to swipeRightButton.
 * Each button's content lambda receives an image and a text, which it draws as a tinted icon above
 * a centred label. The left background is read from isChecked, so it follows that flag on each
 * recomposition.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.pelranex.common.lists.viewmodel.detail.items.ShoppingListItemViewModel
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.lightForestGreen
import com.pelranex.common.ui.theme.smokedOrange

/**
 * sizeCard sets the strip width and, by division, every inner width: with 300.dp each button is
 * 150.dp wide and each icon column is 60.dp.
 */
@Composable
fun SwipeButtons(sizeCard: Dp, viewModel: ShoppingListItemViewModel) {
    // zIndex(1f) draws this row above siblings in the same parent that have a lower zIndex, whose
    // default is 0.
    Row(
        Modifier
            .fillMaxHeight()
            .width(sizeCard)
            .zIndex(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Checked items get the orange background and unchecked items the green one. The icon and
        // label come from the content supplied for swipeLeftButton.
        VMDButton(
            viewModel = viewModel.swipeLeftButton,
            modifier = Modifier
                .fillMaxHeight()
                .width(sizeCard / 2)
                .background(color = if (viewModel.isChecked) Color.smokedOrange else Color.lightForestGreen)
        ) { content ->
            Column(
                Modifier
                    .align(alignment = Alignment.CenterStart)
                    .width(sizeCard / 5),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The column is a fifth of the card wide and sits at the vertical centre of the
                // button's start edge, so the 28.dp icon appears near the strip's left side rather
                // than in the middle of its half.
                Image(
                    painter = painterResource(content.image),
                    contentDescription = "",
                    Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .size(28.dp),
                    colorFilter = ColorFilter.tint(BannerTheme.colors.onPrimary)
                )

                // The label is centred under the icon and shares its onPrimary colour on every
                // background.
                Text(
                    text = content.text,
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    color = BannerTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = BannerTheme.typography.labelXSmallRegular
                )
            }
        }

        // This mirrors the left button but has a fixed red background. Its column is aligned to
        // the centre of the end edge, which places the icon and label near the strip's right side.
        VMDButton(
            viewModel = viewModel.swipeRightButton,
            modifier = Modifier
                .fillMaxHeight()
                .width(sizeCard / 2)
                .background(color = Color.Red)
        ) { content ->
            Column(
                Modifier
                    .align(alignment = Alignment.CenterEnd)
                    .width(sizeCard / 5),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(content.image),
                    contentDescription = "",
                    Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .size(28.dp),
                    colorFilter = ColorFilter.tint(BannerTheme.colors.onPrimary)
                )

                Text(
                    text = content.text,
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    color = BannerTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = BannerTheme.typography.labelXSmallRegular
                )
            }
        }
    }
}
