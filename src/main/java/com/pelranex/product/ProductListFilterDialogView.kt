/*
 * Draws the filter dialog content for both the bottom sheet and the drawer. It observes the view
 * model state and hands its list to the shared selection list view.
 */
package com.pelranex.product

import androidx.compose.runtime.Composable
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogViewModel

@Composable
fun ProductListFilterDialogView(productListFilterDialogViewModel: ProductListFilterDialogViewModel, isDrawer: Boolean) {
    // Read as observed state, so changes to the list recompose the view.
    val viewState = productListFilterDialogViewModel.observeAsState()

    // Each filter is drawn as a toggle row.
    SelectionListDialogView(selectionListViewModel = productListFilterDialogViewModel, itemList = viewState.value.list, isDrawer = isDrawer, itemContent = productFilterListItemContent)
}
