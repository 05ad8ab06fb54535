/*
 * Renders a product category screen in Compose: a search box on a primary-colored band, then a
 * width-capped area that holds a grid of category cards, a search term suggestion view and, when
 * one is present, an error card. ProductCategoriesView observes the screen view model and hands
 * its content list and a remembered grid state to Content. Content lays out one Card per element
 * and delegates the inside of each card to ProductCategoryCardView. The card view tints its icon
 * and label with colors that the private color extension maps from each style value onto
 * BannerTheme colors. While an element is loading, both the icon and the text show a shimmer
 * placeholder.
 */
package com.pelranex.productcategories

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.pelranex.common.productcategories.viewmodel.ProductCategoriesViewModel
import com.pelranex.common.productcategories.viewmodel.ProductCategoryContent
import com.pelranex.common.productcategories.viewmodel.ProductCategoryStyle
import com.pelranex.common.productcategories.viewmodel.ProductCategoryStyleValue
import com.pelranex.common.ui.SearchBoxView
import com.pelranex.common.ui.VMErrorCard
import com.pelranex.common.ui.intWithWidthThresholds
import com.pelranex.common.ui.rememberLazyGridStateForBaseScreen
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.sizeWithWidthThresholds
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.product.SearchTermSuggestionView

@Composable
fun ProductCategoriesView(productCategoriesViewModel: ProductCategoriesViewModel) {
    // Reading searchBox, content, searchTermSuggestions and errorViewModel through this delegate
    // means each of them is read from the observed state during composition.
    val viewModel by productCategoriesViewModel.observeAsState()
    // The chosen width caps the centered content box below, so the grid does not stretch across
    // very wide windows.
    val maxWidth = sizeWithWidthThresholds(1200.dp to 800.dp, 0.dp to 600.dp)
    // The grid state is created from the screen view model and passed to Content, so scrolling is
    // held outside the grid composable.
    val listState = rememberLazyGridStateForBaseScreen(productCategoriesViewModel)

    BannerTheme {
        Column(Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(BannerTheme.colors.primary)
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 16.dp)
            ) {
                Column {
                    SearchBoxView(
                        modifier = Modifier.fillMaxWidth(),
                        searchBoxViewModel = viewModel.searchBox
                    )
                }
            }
            // The outer box spans the full width to paint the background, while the inner box
            // takes only maxWidth and is centered inside it.
            Box(modifier = Modifier.fillMaxWidth().background(BannerTheme.colors.background)) {
                Box(modifier = Modifier
                    .width(maxWidth)
                    .align(Alignment.Center)) {
                    // Later children of a Box draw above earlier ones, so the grid sits at the
                    // bottom, with suggestions and then the error card drawn over it.
                    Content(
                        modifier = Modifier.fillMaxSize(),
                        model = viewModel.content,
                        state = listState
                    )
                    SearchTermSuggestionView(viewModel = viewModel.searchTermSuggestions)
                    val errorModel = viewModel.errorViewModel
                    // The error card appears only while errorViewModel is non-null, and the grid
                    // stays composed underneath it.
                    if (errorModel != null) {
                        VMErrorCard(
                            modifier = Modifier.padding(horizontal = 24.dp).align(Alignment.Center),
                            errorViewModel = errorModel
                        )
                    }
                }
            }
        }
    }
}

/**
 * The opt-in is needed for the Card overload that takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Content(modifier: Modifier, model: VMDListViewModel<ProductCategoryContent>, state: LazyGridState) {
    // The thresholds are listed widest first, and the column count picked from them is passed to
    // GridCells.Fixed.
    val columns = intWithWidthThresholds(1200.dp to 4, 600.dp to 3, 0.dp to 2)
    val viewModel by model.observeAsState()
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 48.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each identifier must be unique within elements, because LazyVerticalGrid throws on
        // duplicate keys; the keys also keep each item's composition tied to its element when the
        // list changes.
        items(viewModel.elements, key = { it.identifier }) { vm ->
            Card(
                onClick = vm.button.actionBlock,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(118.dp),
                shape = RoundedCornerShape(16.dp),
                backgroundColor = BannerTheme.colors.surface,
                elevation = 3.dp
            ) {
                // Every button in this list must carry VMDTextImagePairContent; any
                // other content type throws ClassCastException while the grid item composes.
                ProductCategoryCardView(
                    vm.isLoading,
                    vm.button.content.image,
                    vm.button.content.text,
                    vm.style,
                    BannerTheme.typography.categoryNameLabel
                )
            }
        }
    }
}

@Composable
fun ProductCategoryCardView(
    isLoading: Boolean,
    image: VMDImageResource,
    text: String,
    style: ProductCategoryStyle,
    textStyle: TextStyle
) {
    // The box fills the 118dp card so that the column can be centered vertically inside it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Image(
                painter = image.painterResource(),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
                    .shimmerPlaceholder(isLoading),
                colorFilter = ColorFilter.tint(style.iconStyle.color())
            )
            // The label is centered and padded 16dp on each side by the column, so long names wrap
            // within the card width.
            Text(
                text = text,
                modifier = Modifier.shimmerPlaceholder(isLoading),
                color = style.textStyle.color(),
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
    }
}

@Composable
private fun ProductCategoryStyleValue.color() = when(this) {
    ProductCategoryStyleValue.DEFAULT -> BannerTheme.colors.onSurface
    ProductCategoryStyleValue.ACCENT -> BannerTheme.colors.accent
    ProductCategoryStyleValue.SECONDARY -> BannerTheme.colors.secondary
    ProductCategoryStyleValue.SECONDARY_VARIANT -> BannerTheme.colors.secondaryVariant
}
