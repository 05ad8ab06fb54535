package com.pelranex.product

import androidx.compose.runtime.Composable
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogViewModel

@Composable
fun ProductListSortDialogView(productListSortDialogViewModel: ProductListSortDialogViewModel, isFloating: Boolean) {
    // Observing the view model's state means the list of options recomposes whenever it changes;
    // each option is drawn as a radio row. The floating dialog uses the drawer layout.
    SelectionListDialogView(selectionListViewModel = productListSortDialogViewModel, itemList = productListSortDialogViewModel.observeAsState().value.options, isDrawer = isFloating, itemContent = productSortListItemContent)
}
