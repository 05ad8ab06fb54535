/*
 * Draws a product list screen in Jetpack Compose from observed view models. ProductListView
 * observes ProductListViewModel and puts a search box banner above a box. In that box, the grid
 * Content, a floating Header with two buttons, an optional loading bar, search suggestions and an
 * optional error card are drawn in that order, so each later one paints over the ones before it.
 * Content picks a column count from the available width and lays the list elements out in a lazy
 * grid keyed by identifier. Through OnBottomReached on the shared grid state, it calls loadMore on
 * the screen view model. Each element kind has its own composable, and filters are drawn as chips
 * that each observe their own view model.
 */
package com.pelranex.product

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.preview.PreviewState
import com.pelranex.common.products.usecases.ProductListUseCasePreview
import com.pelranex.common.products.viewmodels.ProductListContent
import com.pelranex.common.products.viewmodels.ProductListFilterViewModel
import com.pelranex.common.products.viewmodels.ProductListViewModel
import com.pelranex.common.ui.VMErrorCard
import com.pelranex.common.ui.rememberLazyGridStateForBaseScreen
import com.pelranex.common.ui.SearchBoxView
import com.pelranex.common.ui.intWithWidthThresholds
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.preview.PreviewStateParameterProvider
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.lightBlue
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodel.VMDButtonWithPlatformStyle
import com.pelranex.extensions.OnBottomReached
import com.pelranex.navigation.NavigationBarView

/**
 * Entry point of the screen: it reads the view model, its search term suggestions and a remembered
 * grid state, and hands the pieces to the private composables below.
 */
@Composable
fun ProductListView(
    productListViewModel: ProductListViewModel
) {
    // Both values are delegated with `by`, so every property read below goes through the observed
    // state rather than a captured snapshot.
    val viewModel by productListViewModel.observeAsState()
    val searchSuggestionViewModel by productListViewModel.searchTermSuggestions.observeAsState()
    // The same LazyGridState drives the grid in Content and is watched there by OnBottomReached,
    // so it must be created once here and passed down rather than recreated inside Content.
    val listState = rememberLazyGridStateForBaseScreen(baseScreenViewModel = productListViewModel)

    BannerTheme {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(BannerTheme.colors.primary)
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 16.dp)
            ) {
                Column(modifier = Modifier) {
                    SearchBoxView(
                        modifier = Modifier.fillMaxWidth(),
                        searchBoxViewModel = viewModel.searchBox,
                    )
                }
            }

            Box(
                Modifier
                    .fillMaxWidth()
                    .background(BannerTheme.colors.background),
            ) {
                // Children of this Box stack in declaration order. Header comes after Content, so
                // it floats over the top of the grid; the grid's 56dp top padding keeps the first
                // row below the 48dp header with 8dp to spare.
                Box(modifier = Modifier) {
                    Content(
                        Modifier.fillMaxSize(),
                        viewModel.content,
                        { viewModel.loadMore() },
                        listState
                    )
                    Header(
                        leftButton = viewModel.leftButton,
                        rightButton = viewModel.rightButton,
                    )
                    // Only whether loadingMore is non-null matters, since its value is ignored.
                    // The bottom padding of NavigationBarView.bottomInset lifts the bar above the
                    // navigation bar.
                    viewModel.loadingMore?.let {
                        LinearProgressIndicator(
                            Modifier
                                .padding(bottom = NavigationBarView.bottomInset)
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                        )
                    }

                    SearchTermSuggestionView(viewModel = searchSuggestionViewModel)
                    // Declared last, so a present error card is drawn centered above the grid,
                    // header, loading bar and suggestions.
                    viewModel.errorViewModel?.let {
                        VMErrorCard(
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .align(Alignment.Center),
                            errorViewModel = it
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fixed 48dp elevated bar whose two buttons take equal weight and split the width, separated by a
 * 1dp by 34dp divider.
 */
@Composable
private fun Header(
    leftButton: VMDButtonViewModel<VMDTextImagePairContent>,
    rightButton: VMDButtonViewModel<VMDTextImagePairContent>
) {
    Surface(modifier = Modifier.fillMaxWidth().height(48.dp),
        color = BannerTheme.colors.surface,
        elevation = 2.dp){
        Row(modifier = Modifier.fillMaxSize(),verticalAlignment = Alignment.CenterVertically) {
            HeaderButton(model = leftButton, Modifier.fillMaxHeight().weight(1f))
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(34.dp)
                    .background(Color.lightBlue)
            )
            HeaderButton(model = rightButton, Modifier.fillMaxHeight().weight(1f))
        }
    }
}

@Composable
private fun HeaderButton(
    model: VMDButtonViewModel<VMDTextImagePairContent>,
    modifier: Modifier
) {
    // The content lambda receives the button's VMDTextImagePairContent as `it`, which supplies
    // both the icon and the label.
    VMDButton(
        viewModel = model,
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The icon tint and the label color both switch on model.isEnabled, so a disabled
            // button dims both parts together.
            Image(
                painter = painterResource(it.image),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = if (model.isEnabled) {
                        BannerTheme.colors.accent
                    } else {
                        BannerTheme.colors.accentDisabled
                    }
                )
            )
            Text(
                text = it.text,
                style = BannerTheme.typography.labelMedium,
                color = if (model.isEnabled) {
                    BannerTheme.colors.onSurface
                } else {
                    BannerTheme.colors.onSurfaceDisabled
                },
            )
        }
    }
}

/**
 * Lays out the list elements in a fixed-column lazy grid and reports reaching the bottom through
 * onBottomReached, which ProductListView wires to loadMore.
 */
@Composable
private fun Content(modifier: Modifier, model: VMDListViewModel<ProductListContent>, onBottomReached:() -> Unit,listState: LazyGridState) {
    // Width thresholds are paired with column counts from widest to narrowest, with 0.dp as the
    // last entry. The result feeds both GridCells.Fixed and the full-width span below, so a
    // non-product element always spans exactly one row.
    val columnCount = intWithWidthThresholds(
        1200.dp to 6,
        900.dp to 5,
        600.dp to 4,
        0.dp to 2,
    )

    val viewModel by model.observeAsState()
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnCount),
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 10.dp,
            top = 56.dp,
            end = 10.dp,
            bottom = 48.dp
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),

        state = listState
    ) {
        // Keys come from identifier and must be unique within the list, because Compose's lazy
        // grid rejects duplicate keys. With 4 columns, a Filters or Empty element gets span 4 and
        // a Product gets span 1. Elements of any other kind still take their span but render
        // nothing.
        items(
            items = viewModel.elements,
            key = { it.identifier },
            // Products share a row; every other element spans the full width
            span = { item ->
                GridItemSpan(if (item is ProductListContent.Product) 1 else columnCount)
            }
        ) { item ->
            when (item) {
                is ProductListContent.Filters -> ContentFilters(item)
                is ProductListContent.Empty -> ContentEmpty(item)
                is ProductListContent.Product -> ContentProduct(item)
                else -> {}
            }
        }
    }

    // Registered after the grid on the same listState. Each time OnBottomReached fires, the lambda
    // passed from ProductListView runs and calls loadMore on the screen view model.
    listState.OnBottomReached { onBottomReached() }
}

/**
 * Full-width block for an empty result, pushed 96dp down from the top and centered: image,
 * message, then an optional button.
 */
@Composable
internal fun ContentEmpty(empty: ProductListContent.Empty) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 96.dp),
        verticalArrangement = Arrangement.Absolute.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        VMDImage(imageDescriptor = empty.image)
        Text(
            modifier = Modifier,
            text = empty.message,
            style = BannerTheme.typography.labelMedium,
            color = BannerTheme.colors.onBackground,
            textAlign = TextAlign.Center
        )
        // Without a button the block shows only the image and the message. With one, it is 200dp
        // wide and uses the NEGATIVE platform style.
        empty.button?.let {
            VMDButtonWithPlatformStyle(
                modifier = Modifier.width(200.dp),
                buttonViewModel = it,
                buttonStyle = PelranexButtonStyle.NEGATIVE
            )
        }
    }
}

/**
 * FlowRow is an experimental layout API, hence the opt-in. Chips fill a row and wrap onto the next
 * with 10dp gaps in both directions.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ContentFilters(filters: ProductListContent.Filters) {
    FlowRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Absolute.spacedBy(10.dp),
        verticalArrangement = Arrangement.Absolute.spacedBy(10.dp)) {
        filters.filters.forEach {
            FilterItem(it)
        }
    }
}

@Composable
private fun FilterItem(model: ProductListFilterViewModel) {
    // Each chip observes its own filter view model, so a label or button change recomposes only
    // that chip.
    val viewModel by model.observeAsState()
    Card(
        modifier = Modifier.height(40.dp), shape = RoundedCornerShape(4.dp),
        backgroundColor = BannerTheme.colors.surface, elevation = 6.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            VMDText(
                viewModel = viewModel.label,
                style = BannerTheme.typography.labelSmall,
                color = BannerTheme.colors.onSurface,
            )

            // The 40dp square remove button matches the 40dp card height, so it fills the chip's
            // trailing edge.
            VMDButton(
                viewModel = viewModel.removeButton,
                modifier = Modifier
                    .size(40.dp),
            ) {
                Image(painter = painterResource(it.image), contentDescription = "")
            }
        }
    }
}

/**
 * The whole full-width cell is made clickable, and a tap runs product.actionBlock through
 * clickableWithAction.
 */
@Composable
internal fun ContentProduct(product: ProductListContent.Product) {
    ProductCellView(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithAction(product.actionBlock),
        content = product.content
    )
}

/**
 * Renders the screen once for each PreviewState supplied by PreviewStateParameterProvider. It
 * builds a ProductListUseCasePreview from that state and gets the screen view model from the
 * scope's productListView.
 */
@Composable
private fun Preview(
    @PreviewParameter(PreviewStateParameterProvider::class) previewState: PreviewState
) {
    PelranexPreview {
        val useCase = ProductListUseCasePreview(previewState)
        ProductListView(it.productListView(useCase = useCase))
    }
}
