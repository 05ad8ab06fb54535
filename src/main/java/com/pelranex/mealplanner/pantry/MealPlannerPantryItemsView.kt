/*
 * Builds the meal planner pantry screen in Jetpack Compose: a toolbar above one scrolling list
 * that holds a header, one row per observed cell and two buttons at the end. The list content
 * comes from the view model's cells, and each cell's type picks whether it is drawn as a recipe
 * card, an ingredient row or nothing at all. Content is fixed at 600.dp wide and centred. Three
 * helpers compare screenWidth() with that same 600.dp, so the header image and speech bubble are
 * laid out differently on narrow and wide screens. Two previews render the screen from a preview
 * view model, one at default size and one on a tablet.
 */
package com.pelranex.mealplanner.pantry

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.R
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsCellType
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsHeaderViewModel
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsIngredientContent
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsRecipeHeaderContent
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsViewModel
import com.pelranex.common.mealplanner.pantryitems.viewmodel.preview.PreviewMealPlannerPantryItemsViewModel
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodel.VMDButtonWithStyle
import com.pelranex.navigation.ToolbarView

@Composable
fun MealPlannerPantryItemsView(viewModel: MealPlannerPantryItemsViewModel) {
    // The current elements are the starting value, so the first frame already shows the cells
    // instead of an empty list before any update arrives.
    val cells by viewModel.cells.observeAsState(viewModel.cells::elements)
    BannerTheme {
        Column {
            ToolbarView(
                topBarViewModel = viewModel.topBarViewModel
            )
            // Children ask for width(600.dp), which Compose clamps to the incoming constraints. On
            // a 400.dp phone they fill the width, and on an 800.dp tablet they stay 600.dp and are
            // centred by this alignment.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = BannerTheme.colors.background),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Header(viewModel.header)
                }
                // Keys let the list keep each row's state when cells change, and every identifier
                // must be unique, since LazyColumn rejects duplicate keys at runtime.
                items(cells, key = { it.identifier }) { content ->
                    when (content.type) {
                        MealPlannerPantryItemsCellType.RECIPE_HEADER -> RecipeHeader(content.recipeHeaderContent)
                        MealPlannerPantryItemsCellType.INGREDIENT -> Ingredient(content.ingredientContent)
                        else -> Unit
                    }
                }
                // The buttons are the last list item, so they scroll with the content rather than
                // staying pinned to the bottom.
                item {
                    BottomButtons(viewModel)
                }
            }
        }
    }
}

@Composable
internal fun Header(model: MealPlannerPantryItemsHeaderViewModel) {
    Column(
        modifier = Modifier
            .width(600.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_meal_planner_pantry_header),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                contentScale = headerContentScale()
            )
            // The bubble is a fixed 224 by 136.dp box pinned to the header's end. Its top padding
            // is part of the aligned size, so the vertically centred box places the bubble below
            // the middle of the image.
            Box(
                modifier = Modifier
                    .padding(top = headerBubbleTopPadding(), end = headerBubbleEndPadding())
                    .size(224.dp, 136.dp)
                    .align(Alignment.CenterEnd)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.meal_planner_pantry_bubble),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                )
                // The text area reserves 30.dp at the bottom and only 8.dp at the top, so the
                // centred column sits (30 - 8) / 2 = 11.dp above the bubble image's midpoint.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 8.dp, bottom = 30.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .padding(start = 22.dp, end = 22.dp)
                            .align(Alignment.Center)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        VMDText(
                            viewModel = model.bubbleTitle,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = BannerTheme.typography.titleMedium
                        )
                        VMDText(
                            viewModel = model.bubbleSubtitle,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = BannerTheme.typography.labelMedium
                        )
                    }
                }
            }
        }
        // The description sits below the image, outside the overlaid Box, so it never overlaps the
        // bubble.
        VMDText(
            viewModel = model.description,
            modifier = Modifier
                .padding(top = 24.dp, bottom = 8.dp, start = 32.dp, end = 32.dp),
            color = BannerTheme.colors.onBackground,
            style = BannerTheme.typography.labelMedium,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Reads screenWidth() during composition, like the two padding helpers, so all three switch
 * together when the width crosses 600.dp.
 */
@Composable
private fun headerContentScale(): ContentScale {
    // Screens of 600.dp and wider show the whole image, narrower ones crop it
    return if (screenWidth() >= 600.dp) ContentScale.Inside else ContentScale.Crop
}

/**
 * For example, a 599.dp screen gets 104.dp and a 600.dp screen gets 134.dp, because the comparison
 * includes 600.dp itself.
 */
@Composable
private fun headerBubbleTopPadding(): Dp {
    return when {
        screenWidth() >= 600.dp -> 134.dp
        else -> 104.dp
    }
}

/**
 * On narrow screens the end padding is zero, so the bubble touches the end edge of the header.
 * Wide screens pull it 112.dp inward.
 */
@Composable
private fun headerBubbleEndPadding(): Dp {
    return when {
        screenWidth() >= 600.dp -> 112.dp
        else -> 0.dp
    }
}

@Composable
fun RecipeHeader(content: MealPlannerPantryItemsRecipeHeaderContent) {
    // The height of 70.dp matches the 60.dp image plus its 5.dp top and bottom padding, so the
    // thumbnail fills the card's height exactly.
    Card(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 12.dp)
            .width(600.dp)
            .height(70.dp),
        shape = RoundedCornerShape(13.dp),
        elevation = 2.dp
    ) {
        Box(
            modifier = Modifier
                .background(BannerTheme.colors.surface)
        ) {
            VMDImage(
                modifier = Modifier
                    .padding(start = 5.dp, top = 5.dp, bottom = 5.dp)
                    .height(60.dp)
                    .width(60.dp)
                    .clip(MaterialTheme.shapes.large),
                imageDescriptor = content.image,
                contentScale = ContentScale.Crop
            )
            // A start padding of 76.dp is the image's 5.dp inset plus its 60.dp width plus an
            // 11.dp gap, which keeps the name clear of the thumbnail. Names longer than two lines
            // are cut at the second line.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 76.dp, end = 16.dp)
                    .align(Alignment.Center),
                text = content.name,
                maxLines = 2,
                style = BannerTheme.typography.titleSmall,
                color = BannerTheme.colors.onSurface
            )
        }
    }
}

@Composable
fun Ingredient(content: MealPlannerPantryItemsIngredientContent) {
    // The interaction source is remembered so the ripple state survives recomposition of this row.
    val interactionSource = remember { MutableInteractionSource() }
    // The whole 48.dp row is one tap target that runs the cell's action, so tapping the text works
    // as well as tapping the box.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .width(600.dp)
            .height(48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = content.action
            )
    ) {
        // The checked state comes only from content.isChecked, with no local state, so a tap shows
        // as toggled only after the view model supplies an updated cell. A tap on the box itself
        // is consumed by the checkbox, so the action runs once and not twice.
        Checkbox(
            checked = content.isChecked,
            // The checkbox runs the same action as the row
            onCheckedChange = { content.action() },
            colors = CheckboxDefaults.colors(
                uncheckedColor = Color(0xFFB2B2B2),
            )
        )
        // The weight gives the text all the width left after the checkbox, so two-line labels wrap
        // instead of pushing the row wider.
        Text(
            modifier = Modifier
                .weight(1f, true)
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterVertically),
            text = content.text,
            style = BannerTheme.typography.labelSmallRegular,
            color = BannerTheme.colors.onSurface,
            maxLines = 2
        )
    }
}

@Composable
internal fun BottomButtons(model: MealPlannerPantryItemsViewModel) {
    // The buttons share the 600.dp cap used by the other list items, and each adds 16.dp side
    // padding inside it.
    Column(
        modifier = Modifier
            .width(600.dp)
            .padding(vertical = 16.dp),
    ) {
        VMDButtonWithStyle(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            buttonViewModel = model.confirmButton,
        )
        // The confirm button sits above the skip button, with 12.dp between them.
        SpacerVertical(height = 12.dp)
        VMDButtonWithStyle(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            buttonViewModel = model.skipButton
        )
        // This spacer adds to the column's own 16.dp vertical padding, giving 32.dp below the last
        // button.
        SpacerVertical(height = 16.dp)
    }
}

/**
 * Each preview calls InitializePreviewer() before it builds the screen from a fresh preview view
 * model.
 */
@Preview
@Composable
fun MealPlannerPantryItemsPreview() {
    InitializePreviewer()
    MealPlannerPantryItemsView(PreviewMealPlannerPantryItemsViewModel())
}

/**
 * The tablet device is wider than 600.dp, so this preview shows the ContentScale.Inside image and
 * the wider bubble padding.
 */
@Preview(device = Devices.TABLET)
@Composable
fun MealPlannerPantryItemsPreviewWide() {
    InitializePreviewer()
    MealPlannerPantryItemsView(PreviewMealPlannerPantryItemsViewModel())
}
