/*
 * Renders a home-screen recipes section: a header with title, subtitle and a header button, then
 * recipe cards shown either as a swipeable pager or as a horizontal lazy row, chosen by the
 * container type. HomeRecipesView observes the view model and hands each entry of state.pages to
 * RecipeContent. RecipeContent draws a clickable card with an image and BottomSection.
 * BottomSection observes a nested header view model for the title and the quick-information row.
 * Loading is shown through shimmer placeholders driven by each item's isLoading flag.
 */
package com.pelranex.home

import com.pelranex.common.preview.PreviewState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.SpacerHorizontal
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.home.viewmodel.HomeRecipeItemContent
import com.pelranex.common.home.viewmodel.HomeRecipesViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.recipes.viewmodel.RecipeHeaderViewModel
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.homeHorizontalPadding
import com.pelranex.common.ui.preview.PreviewBannerParameterProvider
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.theme.BannerTheme

@Composable
fun HomeRecipesView(
    modifier: Modifier,
    homeRecipesViewModel: HomeRecipesViewModel,
    containerType: ContainerType
) {
    // The delegated state is read through `state` below, so the header and the card lists follow
    // the view model's latest value.
    val state by homeRecipesViewModel.observeAsState()
    // pageCount is a lambda, so the pager re-reads the size of the current page list; an empty
    // list yields a pager with no pages.
    val pagerState = rememberPagerState(pageCount = { state.pages.size })

    // Used both as the pager's content padding and as each page's end padding, so a neighbouring
    // page shows at the edge with a 16dp gap.
    val horizontalPadding = 16.dp
    // Only the wide (non-NARROW) layout uses this fixed width.
    val recipeWidth = 330.dp

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Header(
            model = state,
            type = containerType
        )

        // NARROW shows one full-width card per page; every other container type shows fixed-width
        // cards in a centred scrolling row.
        when (containerType) {
            ContainerType.NARROW -> {
                // The pager only asks for indices below pageCount, which is read from the same
                // pages list that is indexed here.
                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = horizontalPadding),
                    modifier = Modifier.fillMaxWidth()
                ) { page ->
                    RecipeContent(
                        content = state.pages[page],
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = horizontalPadding)
                    )
                }
            }

            else -> {
                // Arrangement.Center centres the cards only while their total width fits the row;
                // once they overflow, the row scrolls from the start.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Padding is applied after width, so it sits inside the 330dp: each card is
                    // 318dp wide, with 12dp between neighbouring cards.
                    items(state.pages) { page ->
                        RecipeContent(
                            content = page,
                            modifier = Modifier
                                .width(recipeWidth)
                                .padding(horizontal = 6.dp)
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun Header(model: HomeRecipesViewModel, type: ContainerType) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = type.homeHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = model.title.text,
                color = BannerTheme.colors.primary,
                style = BannerTheme.typography.titleMedium,
            )
            // As an expression this when must be exhaustive, so these two branches cover every
            // Banner value; adding a Banner value stops compilation here until a branch is added.
            val subTitleStyle = when (Banner.current.value) {
                Banner.IGA -> BannerTheme.typography.valueMediumRegular
                Banner.THRIFTY_FOODS -> BannerTheme.typography.body
            }
            val subTitleColor = when (Banner.current.value) {
                Banner.IGA -> BannerTheme.colors.primary
                Banner.THRIFTY_FOODS -> Color.Black
            }
            Text(
                text = model.subTitle.text,
                color = subTitleColor,
                style = subTitleStyle,
            )
        }

        SpacerFill()

        SectionHeaderButton(model.headerButton)
    }
}

@Composable
private fun RecipeContent(content: HomeRecipeItemContent, modifier: Modifier) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = BannerTheme.colors.surface,
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithAction(content.actionBlock)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            VMDImage(
                content.image,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.94F)
                    .shimmerPlaceholder(content.isLoading),
                contentScale = ContentScale.Crop
            )

            // The loading flag comes from the item, not from the header view model's state.
            BottomSection(content.information, content.isLoading)
        }
    }
}

@Composable
private fun BottomSection(model: RecipeHeaderViewModel, isLoading: Boolean) {
    // BottomSection emits directly into the card's Column, so its title and its Row get that
    // Column's 16dp spacing.
    val state by model.observeAsState()
    VMDText(
        state.title,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(50.dp)
            .fillMaxWidth()
            .shimmerPlaceholder(isLoading),
        color = BannerTheme.colors.primary,
        maxLines = 2,
        style = BannerTheme.typography.titleMedium
    )

    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        val quickInformationList = state.quickInformationList
        // Each entry draws an icon, a 4dp gap, its text and an 8dp gap; an empty list leaves the
        // Row empty.
        quickInformationList.forEachIndexed { index, content ->
            Image(
                painter = com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource(
                    content.image
                ),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(BannerTheme.colors.accent)
            )
            SpacerHorizontal(4.dp)
            Text(
                text = content.text,
                color = BannerTheme.colors.onSurface,
                style = BannerTheme.typography.labelSmall
            )
            SpacerHorizontal(8.dp)

            // lastIndex is size minus one, so three entries get dividers after indices 0 and 1
            // only, and nothing trails the last one.
            if (index != quickInformationList.lastIndex) {
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(22.dp)
                        .background(Color.LightGray)
                )
                SpacerHorizontal(8.dp)
            }
        }
    }
}

/**
 * One preview is rendered for each banner the provider supplies, all in the NARROW layout.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(PreviewBannerParameterProvider::class) banner: Banner
) {
    PelranexPreview(banner) {
        HomeRecipesView(
            modifier = Modifier.fillMaxHeight(),
            homeRecipesViewModel = it.homeRecipes(),
            containerType = ContainerType.NARROW
        )
    }
}

@Preview
@Composable
private fun PreviewLoading() {
    // This preview takes no banner parameter, so a single loading-state rendering is produced.
    PelranexPreview {
        HomeRecipesView(
            modifier = Modifier.fillMaxHeight(),
            homeRecipesViewModel = it.homeRecipes(PreviewState.LOADING),
            containerType = ContainerType.NARROW
        )
    }
}
