/*
 * Renders a product sub-category screen from its view model: a search box on a primary-colored
 * banner, then a centered list whose items are either header cards or clickable sub-category rows.
 * The top-level composable observes the view model as state and reads the search box, list
 * content, search-term suggestions and optional error from it. The list, the suggestions and the
 * error card share one Box, with later children stacked above earlier ones. Each list item is
 * sent, by its content type, to one of the two internal composables below.
 */
package com.pelranex.productcategories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumn
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoriesViewModel
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoryContent
import com.pelranex.common.ui.SearchBoxView
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.ui.VMErrorCard
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.listItemStyle
import com.pelranex.common.ui.rememberLazyListStateForBaseScreen
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.product.SearchTermSuggestionView

@Composable
fun ProductSubCategoriesView(productSubCategoriesViewModel: ProductSubCategoriesViewModel) {
    // Because this is a delegated read, each access to viewModel returns the latest observed
    // state, so view model changes recompose this function.
    val viewModel by productSubCategoriesViewModel.observeAsState()
    // The same scroll state object is handed to the list below, so the list's scroll position is
    // held by whatever this helper returns for this view model.
    val listState: LazyListState = rememberLazyListStateForBaseScreen(productSubCategoriesViewModel)

    BannerTheme {
        Column(Modifier.fillMaxWidth()) {
            // The background comes before both paddings, so the banner color also fills the 10dp
            // side and 16dp bottom insets around the search box.
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(BannerTheme.colors.primary)
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 16.dp)) {
                Column {
                    SearchBoxView(Modifier.fillMaxWidth(), viewModel.searchBox)
                }
            }
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(BannerTheme.colors.background)) {
                // The list area is capped at 600dp and centered. Since width, unlike
                // requiredWidth, is coerced into the incoming constraints, a screen narrower than
                // 600dp gives it the full available width instead.
                Box(Modifier
                    .width(600.dp)
                    .align(Alignment.Center)){
                    // Each item of viewModel.content is matched on its type. A Header becomes a
                    // tall card and a SubCategory becomes a compact row. The bottom content
                    // padding is 64dp, while the other sides are 16dp.
                    VMDLazyColumn(
                        viewModel = viewModel.content,
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 64.dp
                        )
                    ) { model ->
                        when (model) {
                            is ProductSubCategoryContent.Header -> {
                                HeaderView(header = model)
                            }
                            is ProductSubCategoryContent.SubCategory -> {
                                SubCategoryView(category = model)
                            }
                        }
                    }
                    // This is declared after the list in the same Box, so it is drawn on top of
                    // the list.
                    SearchTermSuggestionView(viewModel.searchTermSuggestions)
                    // The error card is shown only while errorViewModel is non-null, centered over
                    // the list with 24dp side insets.
                    viewModel.errorViewModel?.let {
                        VMErrorCard(Modifier.padding(horizontal = 24.dp).align(Alignment.Center), errorViewModel = it)
                    }
                }
            }
        }
    }
}

@Composable
internal fun HeaderView(header: ProductSubCategoryContent.Header) {
    // The padding is applied before the height, so each header takes 118dp plus 16dp, or 134dp, of
    // list space, with the gap under the card.
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 16.dp)
        .height(118.dp),
        shape = RoundedCornerShape(16.dp), backgroundColor = BannerTheme.colors.surface, elevation = 3.dp) {

        ProductCategoryCardView(header.isLoading,header.image,header.text,header.style,
            BannerTheme.typography.categoryNameLabelLarge)
    }

}

@Composable
internal fun SubCategoryView(category: ProductSubCategoryContent.SubCategory) {
    // The click modifier comes last, so the whole 48dp-high row, including its padding, triggers
    // the sub-category's action.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(48.dp)
        .listItemStyle(category.style)
        .background(BannerTheme.colors.surface)
        .clickableWithAction(category.actionBlock)){

        Row(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the left label is limited to one line with an ellipsis. The right label has no
            // line limit. Both labels use shimmerPlaceholder with the item's isLoading flag.
            Text(
                text = category.leftLabel,
                modifier = Modifier.shimmerPlaceholder(category.isLoading),
                color = BannerTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BannerTheme.typography.labelSmall
            )
            SpacerFill()

            Text(
                text = category.rightLabel,
                modifier = Modifier.shimmerPlaceholder(category.isLoading),
                color = BannerTheme.colors.onSurface,
                style = BannerTheme.typography.valueMediumRegular
            )
        }
    }

}
