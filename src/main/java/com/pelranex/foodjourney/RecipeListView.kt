/*
 * Renders the recipe list screen from a RecipeListViewModel. It collects three state flows (recipe
 * content, banner and the my-recipes widget) and recomposes when any of them emits. Inside a
 * full-screen Box, a Column stacks the back navigation, a logo row, an optional week and
 * preferences row, and then one of four views chosen by the state of the recipe list: a recipe
 * grid, an empty view, an error view, or a placeholder grid while loading. The banner is drawn
 * over the Column at the bottom. The file also holds a private preferences pill and previews that
 * build view models for each PreviewState.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.pilot.components.ui.PilotLifecycleView
import com.pelranex.foodjourney.common.viewmodels.RecipeListItemContent
import com.pelranex.foodjourney.common.viewmodels.recipelist.PreferencesWidget
import com.pelranex.foodjourney.common.viewmodels.recipelist.RecipeListContent
import com.pelranex.foodjourney.common.viewmodels.recipelist.RecipeListViewModel
import com.pelranex.foodjourney.components.AnimatedBannerView
import com.pelranex.foodjourney.components.HomeNavigation
import com.pelranex.foodjourney.components.LocalImage
import com.pelranex.foodjourney.common.usecase.preview.PreviewState

@Composable
fun RecipeListView(recipeListViewModel: RecipeListViewModel) {
    // collectAsState() without an initial value is only available on StateFlow, so each of these
    // reads starts from the flow's current value and recomposes on each new emission.
    val recipeContent by recipeListViewModel.recipeContent.collectAsState()
    val banner by recipeListViewModel.banner.collectAsState()
    val myRecipesWidget by recipeListViewModel.myRecipesWidget.collectAsState()

    PilotLifecycleView(recipeListViewModel) {
        // A Box is used here rather than a plain Column so that AnimatedBannerView, declared after
        // the Column, can overlay it at the bottom centre.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalFJColorProvider.current.backgroundColor),
        ) {
            // padding(top) comes before windowInsetsPadding, so the total top gap is 24dp plus the
            // status bar height; the status bar inset is not absorbed into the 24dp.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 24.dp)
                    .windowInsetsPadding(WindowInsets.statusBars),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // align(Alignment.Start) overrides the Column's centred alignment for this child
                // only. clip comes after padding, so the circle clips the inner content and not
                // the padded area.
                HomeNavigation(
                    button = recipeListViewModel.backButton,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(
                            horizontal = defaultScreenHorizontalPadding(),
                        )
                        .clip(CircleShape),
                )

                6.dp.SpacerVertical()

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .padding(horizontal = defaultScreenHorizontalPadding()),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TadaComponentView(
                        modifier = Modifier.width(90.dp),
                        tadaLogoComponent = recipeListViewModel.tadaLogo,
                    )

                    // The click lambda reads the delegated myRecipesWidget property when it runs,
                    // so it calls action() on the latest collected widget, not on the one from the
                    // first composition.
                    MyRecipesWidgetView(
                        recipesWidget = myRecipesWidget,
                        modifier = Modifier
                            .clickable {
                                myRecipesWidget.action()
                            },
                    )
                }

                24.dp.SpacerVertical()

                // Copying into locals allows both values to be smart-cast to non-null. If either
                // one is null, the whole row is skipped rather than shown half-filled.
                val weekSelectionWidget = recipeContent.weekSelectionWidget
                val preferencesWidget = recipeContent.preferencesWidget
                if (weekSelectionWidget != null && preferencesWidget != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = defaultScreenHorizontalPadding()),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        WeekSelectionWidgetView(
                            weekSelectionWidget = weekSelectionWidget
                        )

                        PreferencesWidgetView(
                            widget = preferencesWidget
                        )
                    }
                }

                // Binding the subject in when smart-casts recipeList in each branch, so each
                // branch reaches the content type of its own variant.
                when (val recipeList = recipeContent.recipeList) {
                    is RecipeListItemContent.Data -> {
                        Box {
                            // Adaptive(160dp) fits as many columns as the width allows. For
                            // example, 352dp available with 16dp spacing gives (352+16)/(160+16) =
                            // 2 columns, each (352−16)/2 = 168dp wide. Only horizontal spacing is
                            // set, so vertical gaps must come from the item views.
                            LazyVerticalStaggeredGrid(
                                columns = StaggeredGridCells.Adaptive(minSize = 160.dp),
                                modifier = Modifier
                                    .padding(horizontal = defaultScreenHorizontalPadding()),
                                contentPadding = PaddingValues(
                                    top = 24.dp,
                                ),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                            ) {
                                items(recipeList.content) {
                                    RecipeSmallItemView(it)
                                }

                                // A full-width trailing item adds 40dp after the last recipe, so
                                // the end of the list can scroll clear of the banner. The loading
                                // grid reaches the same gap through its bottom contentPadding
                                // instead.
                                item(span = StaggeredGridItemSpan.FullLine) {
                                    40.dp.SpacerVertical()
                                }
                            }

                            // Fades the top edge of the scrolling grid into the background
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(20.dp)
                                    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                                    .drawWithContent {
                                        // background() comes later in the modifier chain, so
                                        // drawContent() paints the solid background colour. The
                                        // gradient then masks it with DstIn, keeping the colour
                                        // fully opaque over the top 10dp and fading it to
                                        // transparent over the lower 10dp. The Offscreen
                                        // compositing strategy keeps DstIn limited to this layer;
                                        // without it, the mask would also erase the grid pixels
                                        // beneath.
                                        drawContent()
                                        drawRect(
                                            brush = Brush.verticalGradient(
                                                0.5f to Color.Black,
                                                1f to Color.Transparent,
                                            ),
                                            blendMode = BlendMode.DstIn,
                                        )
                                    }
                                    .background(
                                        LocalFJColorProvider.current.backgroundColor
                                    )
                            )
                        }
                    }

                    is RecipeListItemContent.Empty -> {
                        // Empty and Error use the same composable with the same padding. Only the
                        // content each variant carries makes them look different.
                        EmptyContentView(
                            viewModel = recipeList.content,
                            modifier = Modifier
                                .padding(top = 60.dp)
                                .padding(horizontal = defaultScreenHorizontalPadding()),
                        )
                    }

                    is RecipeListItemContent.Error -> {
                        EmptyContentView(
                            viewModel = recipeList.content,
                            modifier = Modifier
                                .padding(top = 60.dp)
                                .padding(horizontal = defaultScreenHorizontalPadding()),
                        )
                    }

                    is RecipeListItemContent.Loading -> {
                        // The loading grid uses the same column rules as the data grid, so the
                        // placeholders line up the way real items will. Each element of
                        // recipeList.content is ignored and only sets how many placeholders
                        // appear; an empty list shows none.
                        LazyVerticalStaggeredGrid(
                            columns = StaggeredGridCells.Adaptive(minSize = 160.dp),
                            modifier = Modifier
                                .padding(horizontal = defaultScreenHorizontalPadding()),
                            contentPadding = PaddingValues(
                                top = 24.dp,
                                bottom = 40.dp,
                            ),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            items(recipeList.content) {
                                // The bottom padding on each placeholder supplies the vertical gap
                                // that the grid's horizontal-only spacing does not.
                                LoadingRecipeView(modifier = Modifier.padding(bottom = 16.dp))
                            }
                        }
                    }
                }
            }

            // Declared after the Column, so it is drawn above the list content.
            AnimatedBannerView(
                banner = banner,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
private fun PreferencesWidgetView(
    widget: PreferencesWidget
) {
    // The order of modifiers matters here. The border is drawn before the clip, so it is not cut
    // off. The background comes after the clip, so it takes the 35dp rounded shape. clickable
    // comes after the clip, so its ripple stays inside the pill. padding comes last, so the tap
    // area includes the padding.
    Row(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = LocalFJColorProvider.current.neutralGrey400,
                shape = RoundedCornerShape(35.dp),
            )
            .clip(shape = RoundedCornerShape(35.dp))
            .background(LocalFJColorProvider.current.neutralGrey200)
            .clickable {
                widget.action()
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LocalImage(widget.icon)

        // The badge appears only when a count is present; a null count leaves just the two icons.
        // The count is passed straight to Text, so it arrives as text already formatted.
        widget.preferenceSelectedCount?.let { count ->
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .border(
                        width = 1.dp,
                        color = LocalFJColorProvider.current.principal2,
                        shape = CircleShape,
                    )
            ) {
                // The text is centred in a fixed 18dp circle, whose size does not change with the
                // length of the count.
                Text(
                    text = count,
                    modifier = Modifier.align(Alignment.Center),
                    style = LocalFJFontProvider.current.valueSmall,
                    color = LocalFJColorProvider.current.principal2
                )
            }
        }

        LocalImage(widget.dropdownIcon)
    }
}

//region Previews
@Preview
@Composable
private fun RecipeListViewPreview() = FJPreview {
    // Default preview state, showing the data branch with the recipe grid.
    RecipeListView(
        recipeListViewModel = it.createRecipeList()
    )
}

@Preview
@Composable
private fun RecipeListViewPreviewEmpty() = FJPreview {
    // The EMPTY preview state, used to check the empty-content branch.
    RecipeListView(
        recipeListViewModel = it.createRecipeList(PreviewState.EMPTY)
    )
}

@Preview
@Composable
private fun RecipeListViewPreviewError() = FJPreview {
    // The ERROR preview state. It renders through the same EmptyContentView as the empty state.
    RecipeListView(
        recipeListViewModel = it.createRecipeList(PreviewState.ERROR)
    )
}

@Preview
@Composable
private fun RecipeListViewPreviewLoading() = FJPreview {
    // The LOADING preview state, showing the placeholder grid.
    RecipeListView(
        recipeListViewModel = it.createRecipeList(PreviewState.LOADING)
    )
}

@Preview
@Composable
private fun RecipeListViewPreviewExpanded() = FJPreview {
    // Builds the same default view model as the first preview.
    RecipeListView(
        recipeListViewModel = it.createRecipeList()
    )
}
//endregion
