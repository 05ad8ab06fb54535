/*
 * Shows the My Recipes screen from a MyRecipesViewModel. Its content, bottom buttons and banner
 * flows are collected as Compose state, wrapped with rememberUpdatedState, and passed to a body
 * builder inside FJTheme and PilotLifecycleView. recipeItems turns the current recipe list into
 * staggered grid items. bottomBarBackground draws a fading backdrop behind the bottom buttons, and
 * the helpers here read colours and fonts from the FJ composition locals.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.pilot.components.ui.PilotButton
import com.dralanor.pilot.components.ui.PilotLifecycleView
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesRecipeList
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.pelranex.foodjourney.common.banner.FJBanner
import com.pelranex.foodjourney.common.viewmodels.RecipeListItemContent
import com.pelranex.foodjourney.common.viewmodels.components.StyledButton
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesSegmentedControl
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesViewModel
import com.pelranex.foodjourney.components.FJTheme
import com.pelranex.foodjourney.components.LocalImage

@Composable
fun MyRecipesView(myRecipesViewModel: MyRecipesViewModel) {
    // Each collectAsState read subscribes this composable, so any new emission from these three
    // flows recomposes the screen with the latest value.
    val state by myRecipesViewModel.myRecipesContent.collectAsState()
    val bottomButtons by myRecipesViewModel.bottomButtons.collectAsState()
    val bannerState by myRecipesViewModel.banner.collectAsState()

    FJTheme {
        PilotLifecycleView(viewModel = myRecipesViewModel) {
            MyRecipesViewContent(
                bottomButtons,
                myRecipesViewModel,
                state,
                bannerState
            )
        }
    }
}

@Composable
private fun FavoriteRecipeReminderWidgetView(reminder: MyRecipesRecipeList.FavoriteRecipeReminder) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                LocalFJColorProvider.current.neutralGrey400,
                RoundedCornerShape(12.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Aligned to End, so the button sits at the right edge while the column centres the other
        // children.
        PilotButton(
            reminder.button,
            Modifier.align(Alignment.End)
        ) {}

        // The horizontal padding narrows only the centred title, while the description below uses
        // the full width of the card.
        Text(
            text = reminder.title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalFJColorProvider.current.principal2,
            textAlign = TextAlign.Center,
            style = LocalFJFontProvider.current.valueLargeRegular
        )
        SpacerVertical(16.dp)

        Text(
            text = reminder.description,
            color = LocalFJColorProvider.current.principal2,
            style = LocalFJFontProvider.current.valueLargeRegular
        )

        SpacerVertical(8.dp)

        // The child's align(Center) overrides the box's TopStart alignment, so the heart stays
        // centred in the 24dp circle.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(LocalFJColorProvider.current.principal3_100),
            contentAlignment = Alignment.TopStart
        ) {
            // The tint recolours the image with principal3 over the lighter principal3_100 circle,
            // so the heart keeps one colour whatever the source image colour is.
            LocalImage(
                reminder.heartImage,
                modifier = Modifier.align(Alignment.Center),
                colorFilter = ColorFilter.tint(LocalFJColorProvider.current.principal3)
            )
        }
    }
}

@Composable
internal fun MyRecipesSegmentedControl.TabContent.Style.toColor(): Color {
    // The when is used as a value, so it must cover every Style. A new style value needs its own
    // colour branch here before the code compiles.
    return when (this) {
        MyRecipesSegmentedControl.TabContent.Style.MENU -> LocalFJColorProvider.current.principal2
        MyRecipesSegmentedControl.TabContent.Style.FAVORITE -> LocalFJColorProvider.current.principal3
    }
}

@Preview
@Composable
private fun MyRecipesViewPreview() {
    FJPreview {
    }
}

@Preview
@Composable
private fun MyRecipesViewPreviewEmpty() {
    FJPreview {
    }
}

@Preview
@Composable
private fun MyRecipesViewPreviewEmptyExpanded() {
    FJPreview {
    }
}

@Composable
private fun MyRecipesViewContent(
    bottomButtons: List<StyledButton<String>>,
    myRecipesViewModel: MyRecipesViewModel,
    state: MyRecipesRecipeList,
    bannerState: FJBanner?,
) {
    // rememberUpdatedState keeps one State holder per value across recompositions and updates its
    // value each time. Lambdas that read .value when they run, such as recipeItems and
    // bottomBarBackground, see the newest data. MyRecipesViewBody returns a composable lambda, and
    // the trailing () calls it at once.
    MyRecipesViewBody(
        rememberUpdatedState(bottomButtons),
        myRecipesViewModel,
        rememberUpdatedState(state),
        rememberUpdatedState(bannerState),
    )()
}

/**
 * The grid of the selected tab: the week selector and the favourite reminder on full lines, then
 * the recipes (or the empty, error or loading state), then room for the bottom bar.
 */
internal fun recipeItems(recipeList: State<MyRecipesRecipeList>): LazyStaggeredGridScope.() -> Unit = {
    val content = recipeList.value
    content.weekSelectionWidget?.let { widget ->
        item(span = StaggeredGridItemSpan.FullLine) { WeekSelectionWidgetView(widget) }
    }
    content.favoriteRecipeReminder?.let { reminder ->
        item(span = StaggeredGridItemSpan.FullLine) { FavoriteRecipeReminderWidgetView(reminder) }
    }
    when (val recipes = content.recipes) {
        is RecipeListItemContent.Data -> items(recipes.content) { RecipeListItemView(it) }
        is RecipeListItemContent.Empty -> item(span = StaggeredGridItemSpan.FullLine) {
            // Empty content takes a full line, with 60dp top padding to push it below the widgets.
            EmptyContentView(recipes.content, Modifier.padding(top = 60.dp))
        }
        is RecipeListItemContent.Error -> item(span = StaggeredGridItemSpan.FullLine) {
            // Errors use the same full-line view as empty content, so the two look alike and
            // differ only in the content passed in.
            EmptyContentView(recipes.content, Modifier.padding(top = 60.dp))
        }
        is RecipeListItemContent.Loading -> items(recipes.content) {
            // One placeholder is shown per element of the loading content, each in a single grid
            // cell, so the skeleton fills the grid like real recipes.
            LoadingRecipeView(modifier = Modifier.padding(bottom = 16.dp))
        }
    }
    item(span = StaggeredGridItemSpan.FullLine, content = spacerItem)
}

/**
 * Behind the bottom buttons: the background colour, fading in over the 24dp above them; nothing
 * when there are no buttons.
 */
internal fun bottomBarBackground(color: Color, bottomButtons: State<List<StyledButton<String>>>): DrawScope.() -> Unit = {
    if (bottomButtons.value.isNotEmpty() && size.height > 0f) {
        // The fade ends as a fraction of the drawn height. At density 2, 24dp is 48px, so a 240px
        // area gives 48 / 240 = 0.2: the colour is transparent at the top, opaque by 20% down, and
        // solid below. Areas shorter than 48px cap the fraction at 1, so the fade spans the whole
        // height. The height check before this line avoids dividing by zero.
        val fade = (24.dp.toPx() / size.height).coerceAtMost(1f)
        // Below the last stop, the gradient keeps the final stop's colour. That fills the rest of
        // the rectangle with the solid background.
        drawRect(Brush.verticalGradient(0f to color.copy(alpha = 0f), fade to color))
    }
}
