/*
 * Draws one shopping list product row as a card that slides over swipe buttons. The product view
 * model is observed as state, and every read below goes through that observed value, so the row
 * recomposes when the product changes. The caller owns the swipeable state: it moves the card
 * horizontally, and this composable animates it back to 0 whenever the checked flag changes.
 * Inside the card, an image, a text column, and a price and quantity column sit side by side. A
 * checked overlay and a stepper are declared after that row, so they draw on top of it.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dralanor.compose.utils.extensions.clickable
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.lists.viewmodel.detail.items.ShoppingListProductViewModel
import com.pelranex.common.ui.StepperView
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.lightBlue
import com.pelranex.common.ui.theme.lightForestGreen
import kotlin.math.roundToInt

/**
 * sizeCard sets the card width and is passed to the swipe buttons. The card height is fixed here
 * at 100dp.
 */
@Composable
fun ProductContent(
    shoppingListProductViewModel: ShoppingListProductViewModel,
    swipeableState: SwipeableState<Int>,
    sizeCard: Dp
) {
    // Recompositions triggered by this state re-read isChecked, brand and size, so these locals
    // always hold the latest product values.
    val product = shoppingListProductViewModel.observeAsState()
    val isChecked = product.value.isChecked
    val brand = product.value.brand
    val size = product.value.size
    // Used only to pick the quantity button background further down.
    val banner = Banner.current.value

    // Close the swipe buttons whenever the checked state changes
    LaunchedEffect(isChecked) {
        // LaunchedEffect also runs on first composition, so a newly composed row is animated to 0
        // as well, not only on a checked toggle.
        swipeableState.animateTo(0)
    }

    // Declared before the card and given no zIndex, so the card's zIndex 2 keeps it above them.
    // They show through only as the card slides aside.
    SwipeButtons(
        sizeCard,
        product.value
    )

    // The lambda form of offset reads the swipe offset during placement rather than composition.
    // For example, a swipe offset of -150px moves the card by -30px, since -150 × 0.2 rounds to
    // -30.
    Card(
        modifier = Modifier
            // The card only follows a fifth of the swipe distance
            .offset { IntOffset(
                x = (swipeableState.offset.value * 0.2).roundToInt(),
                y = 0
            ) }
            .width(sizeCard)
            .height(100.dp)
            .zIndex(2f)
            .clickable {
                // A tap anywhere on the card that the stepper does not consume runs the product's
                // action.
                product.value.actionBlock()
            },
        shape = RectangleShape ,
        backgroundColor = BannerTheme.colors.surface,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            VMDImage(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .width(60.dp)
                    .height(60.dp)
                    .align(Alignment.CenterVertically),
                viewModel = product.value.image,
                contentScale = ContentScale.Inside
            )
            // weight(1f) gives the text column all the width left over after the image and the
            // price column, so long names wrap within it.
            Column(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When checked, the green checkedText takes the brand's place. When unchecked with
                // no brand, this first line is omitted.
                if (isChecked) {
                    VMDText(
                        viewModel = product.value.checkedText,
                        color = Color.lightForestGreen,
                        style = BannerTheme.typography.captionLarge,
                        maxLines = 1,
                    )
                } else {
                    brand?.let {
                        VMDText(
                            viewModel = it,
                            color = BannerTheme.colors.primaryNeutral,
                            style = BannerTheme.typography.labelXSmallRegular,
                            maxLines = 2
                        )
                    }
                }
                // The name is always shown, limited to two lines, whatever the checked state.
                VMDText(
                    viewModel = product.value.name,
                    color = BannerTheme.colors.primaryNeutral,
                    style = BannerTheme.typography.titleSmall,
                    maxLines = 2
                )
                size?.let { VMDText(
                    viewModel = it,
                    color = BannerTheme.colors.primaryNeutral,
                    style = BannerTheme.typography.labelXSmallRegular,
                    maxLines = 1,
                ) }
            }
            // SpaceBetween over the full card height pins the price to the top and the quantity
            // button to the bottom.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The price is optional. isTinted switches it to the sale colour.
                product.value.price?.let {
                    VMDText(
                        viewModel = it,
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(end = 4.dp),
                        color = if (it.isTinted)
                            BannerTheme.colors.priceSale
                        else
                            BannerTheme.colors.primaryNeutral,
                        style = BannerTheme.typography.priceMedium,
                    )
                }

                // The clip comes before the background, so the fill is drawn as a 36dp circle.
                VMDButton(
                    product.value.quantityButton,
                    modifier = Modifier
                        .clip(shape = CircleShape)
                        .background(
                            when(banner) {
                                // This when has no else branch, so it compiles only while these
                                // two cases cover every Banner value. A new banner needs a colour
                                // here.
                                Banner.IGA -> Color.lightBlue
                                Banner.THRIFTY_FOODS -> BannerTheme.colors.accent
                            }
                        )
                        .size(36.dp)
                        .align(Alignment.End)
                ) { content ->
                    Text(text = content.text)
                }
            }

        }
        // Declared after the row, so the dimming and the badge draw over the product content.
        if (isChecked) {
            // Dimming overlay over a checked product
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BannerTheme.colors.onPrimary.copy(alpha = 0.4f))
            )
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // A 38dp green circle inset 20dp from the top-left corner sits over the product
                // image.
                Box(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 20.dp)
                        .size(38.dp)
                        .clip(shape = CircleShape)
                        .background(Color.lightForestGreen),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The checked image is tinted with onPrimary so it contrasts with the green
                    // circle.
                    VMDImage(
                        modifier = Modifier
                            .size(18.dp)
                            .align(Alignment.Center),
                        viewModel = product.value.checkedImage,
                        contentScale = ContentScale.Inside,
                        colorFilter = ColorFilter.tint(BannerTheme.colors.onPrimary)
                    )
                }
            }
        }
        // As the last child, the stepper fills the card and draws above everything else, including
        // the checked overlay.
        StepperView(modifier = Modifier.fillMaxSize(), stepperViewModel = product.value.stepper)
    }
}
