/*
 * Renders a recipe from a RecipeListItem as either a compact clickable card or a larger list card,
 * both built on the same two private helpers: TimesItemView for the row of time entries and
 * FloatingButtons for the round action buttons. Each card stacks its content and the floating
 * buttons in a Box, so the buttons are drawn last, over the top-start corner of the image. Colours
 * and text styles are read from the LocalFJColorProvider and LocalFJFontProvider composition
 * locals. recipePreview builds sample data that the two preview composables pass to the cards.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.components.ui.PilotButton
import com.dralanor.pilot.components.ui.coil.PilotRemoteImage
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.viewmodels.RecipeListItem
import com.pelranex.foodjourney.components.HtmlText
import com.pelranex.foodjourney.components.LocalImage

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Compact card: the whole card is a Material Button that runs recipe.action on click, with 5dp
 * elevation whether pressed or not.
 */
@Composable
fun RecipeSmallItemView(recipe: RecipeListItem) {
    // The transparent container and zero content padding let the image reach the card's rounded
    // edges, and the white Column supplies the visible background.
    Button(
        onClick = recipe.action,
        modifier = Modifier.padding(bottom = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        elevation = ButtonDefaults.elevatedButtonElevation(defaultElevation = 5.dp, pressedElevation = 5.dp),
        contentPadding = PaddingValues(0.dp),
    ) {
        // Box children stack in order, so FloatingButtons, composed after the Column, sits on top
        // of the image at the Box's default top-start alignment.
        Box {
            Column(modifier = Modifier.background(Color.White)) {
                // The image is fixed at 200dp tall and cropped to fill it, so every card's image
                // has the same height whatever the source aspect ratio.
                PilotRemoteImage(
                    recipe.image.imageUrl,
                    modifier = Modifier.height(200.dp),
                    contentScale = ContentScale.Crop,
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 12.dp, bottom = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    HtmlText(
                        recipe.name,
                        style = LocalFJFontProvider.current.labelSmall,
                        textAlign = TextAlign.Center,
                    )
                    SpacerVertical(12.dp)
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = LocalFJColorProvider.current.dividerRed
                    )
                    SpacerVertical(6.dp)
                    // The times row is centred vertically here, while the list card aligns it to
                    // the bottom.
                    TimesItemView(recipe.iconTextPairs, Alignment.CenterVertically)
                }
            }
            // Buttons are 44dp here and 54dp on the larger list card.
            FloatingButtons(44.dp, recipe.floatingButtons)
        }
    }
}

/**
 * Large card with a 300dp image, a name in 24sp text, a divider and the times row, all spaced 18dp
 * apart. When hasBorderStroke is true, the image area gets a 1dp grey rounded border.
 */
@Composable
fun RecipeListItemView(recipeListItem: RecipeListItem, hasBorderStroke: Boolean = false) {
    Box(modifier = Modifier.background(Color.White)) {
        Column(
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // clip runs before border, so the image is cut to the same 12dp rounded shape that the
            // border then traces.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .composed {
                        // The condition sits inside composed so the modifier can read
                        // LocalFJColorProvider.current, which needs a composition context. When
                        // the flag is false, the unchanged Modifier adds nothing.
                        if (hasBorderStroke) {
                            Modifier.border(
                                1.dp,
                                LocalFJColorProvider.current.neutralGrey200,
                                RoundedCornerShape(12.dp)
                            )
                        } else {
                            Modifier
                        }
                    }
            ) {
                PilotRemoteImage(
                    recipeListItem.image.imageUrl,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp),
                    contentScale = ContentScale.Crop,
                )
                // The badge is drawn only when starredProduct is non-null: a 125dp white circle
                // overlapping the image's bottom-end corner, holding a tinted arrow at its
                // top-start and the product image at its bottom-end.
                recipeListItem.image.starredProduct?.let { starredProduct ->
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(125.dp)
                            .drawBehind { drawCircle(color = Color.White) }
                    ) {
                        LocalImage(
                            content = starredProduct.arrowImage,
                            modifier = Modifier.align(Alignment.TopStart),
                            colorFilter = ColorFilter.tint(LocalFJColorProvider.current.principal2),
                        )
                        // ContentScale.None draws the product image at its own size inside the
                        // 87x77dp box, inset 6dp from the circle's bottom-end, rather than scaling
                        // it.
                        PilotRemoteImage(
                            starredProduct.productImageUrl,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 6.dp, bottom = 6.dp)
                                .size(87.dp, 77.dp),
                            contentScale = ContentScale.None,
                        )
                    }
                }
            }
            HtmlText(
                recipeListItem.name,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = LocalFJFontProvider.current.labelSmall.copy(fontSize = 24.sp, lineHeight = 26.sp),
                textAlign = TextAlign.Center,
            )
            // The 70dp horizontal padding on each side makes the divider shorter than the card
            // width.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 70.dp),
                thickness = 1.dp,
                color = LocalFJColorProvider.current.dividerRed
            )
            TimesItemView(recipeListItem.iconTextPairs, Alignment.Bottom)
        }
        FloatingButtons(54.dp, recipeListItem.floatingButtons)
    }
}

/**
 * Lays the time entries out in a row 12dp apart. IconText entries become an icon with text, and
 * TitleValue entries become a title stacked over its value.
 */
@Composable
private fun TimesItemView(times: List<RecipeListItem.TimeItems>, verticalAlignment: Alignment.Vertical) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = verticalAlignment,
    ) {
        // An empty list draws nothing and never reaches times.last(), which would throw on an
        // empty list.
        times.forEach {
            when (it) {
                is RecipeListItem.TimeItems.IconText -> IconTextView(
                    it,
                    iconTint = LocalFJColorProvider.current.principal3,
                    textStyle = LocalFJFontProvider.current.listTextSmall,
                    textColor = Color.Black
                )
                is RecipeListItem.TimeItems.TitleValue -> {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp), 
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = it.title,
                            style = LocalFJFontProvider.current.valueSmall,
                            color = Color.Black
                        )
                        Text(
                            text = it.value,
                            style = LocalFJFontProvider.current.listTextSmall.copy(fontSize = 14.sp),
                            color = Color.Black
                        )
                    }
                }
            }

            // A divider follows each entry except the last, so three entries give entry, divider,
            // entry, divider, entry. The check uses equals, so an earlier entry equal to the last
            // one also gets no divider.
            if (it != times.last()) {
                VerticalDivider(
                    modifier = Modifier.height(18.dp),
                    color = LocalFJColorProvider.current.dividerRed
                )
            }
        }
    }
}

/**
 * Draws each button as a filled circle of buttonSize with a 24dp icon centred in it, the buttons
 * stacked 8dp apart and inset 12dp from the corner.
 */
@Composable
private fun FloatingButtons(
    buttonSize: Dp,
    buttons: List<PilotButton<RecipeListItem.ButtonContent>>
) {
    val iconSize = 24.dp
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // PilotButton hands its content to this lambda, and the icon and both colours are chosen
        // from that content's style on each recomposition.
        buttons.forEach { button ->
            PilotButton(button) {
                // Both when blocks list all four styles with no else branch, so each style gets
                // exactly one background and one icon colour. FAVORITE and UNFAVORITE swap
                // principal3 between icon and background.
                val backgroundColor = when (it.style) {
                    RecipeListItem.ButtonStyle.ADD -> Color.White
                    RecipeListItem.ButtonStyle.REMOVE -> LocalFJColorProvider.current.principal1_200
                    RecipeListItem.ButtonStyle.FAVORITE -> LocalFJColorProvider.current.principal3_100
                    RecipeListItem.ButtonStyle.UNFAVORITE -> LocalFJColorProvider.current.principal3
                }
                val iconColor = when (it.style) {
                    RecipeListItem.ButtonStyle.ADD -> Color.Black
                    RecipeListItem.ButtonStyle.REMOVE -> Color.Black
                    RecipeListItem.ButtonStyle.FAVORITE -> LocalFJColorProvider.current.principal3
                    RecipeListItem.ButtonStyle.UNFAVORITE -> LocalFJColorProvider.current.backgroundColor
                }

                // size, then clip to CircleShape, then drawBehind: the rectangle fills the square
                // and the clip cuts it into a circle.
                Box(
                    modifier = Modifier
                        .size(buttonSize)
                        .clip(CircleShape)
                        .drawBehind { drawRect(backgroundColor) }
                ) {
                    LocalImage(
                        content = it.icon,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(iconSize),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(iconColor),
                    )
                }
            }
        }
    }
}

/**
 * Sample preview of the compact card, wrapped in FJPreview.
 */
@Composable
private fun RecipeSmallItemPreview() {
    FJPreview {
        RecipeSmallItemView(recipePreview(false))
    }
}

/**
 * Sample preview of the large list card, wrapped in FJPreview.
 */
@Composable
private fun RecipeListItemPreview() {
    FJPreview {
        RecipeListItemView(recipePreview(false))
    }
}

/**
 * Builds a sample recipe with id 1, a starred product, one ADD button with an empty action and an
 * empty card action. isInDetail chooses the time entries: true gives two TitleValue entries, false
 * gives two IconText entries with prep and cook icons. Both previews pass false.
 */
fun recipePreview(isInDetail: Boolean) = RecipeListItem(
    1,
    "Recipe name",
    RecipeListItem.RecipeImage(
        PilotRemoteImage("https://via.placeholder.com/150", FoodJourneyImageResource.RECIPE_PREVIEW),
        RecipeListItem.RecipeImage.StarredProductContainer(
            PilotRemoteImage("https://via.placeholder.com/150", FoodJourneyImageResource.RECIPE_PREVIEW)
        )
    ),
    when (isInDetail) {
        true -> listOf(
            RecipeListItem.TimeItems.TitleValue("Prep Time", "30 min"),
            RecipeListItem.TimeItems.TitleValue("Cook Time", "1h 30 min")
        )
        false -> listOf(
            RecipeListItem.TimeItems.IconText(
                PilotLocalImageContent(FoodJourneyImageResource.PREP_TIME),
                "30 min"
            ),
            RecipeListItem.TimeItems.IconText(
                PilotLocalImageContent(FoodJourneyImageResource.COOK_TIME),
                "1h 30 min"
            )
        )
    },
    listOf(
        PilotButton(
            MutableStateFlow(
                RecipeListItem.ButtonContent(
                    PilotLocalImageContent(FoodJourneyImageResource.ADD),
                    RecipeListItem.ButtonStyle.ADD
                )
            ),
            action = {}
        )
    ),
    {}
)
