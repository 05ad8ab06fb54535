package com.pelranex.product

import androidx.compose.runtime.Composable
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogViewModel

@Composable
fun ProductListFilterDialogView(productListFilterDialogViewModel: ProductListFilterDialogViewModel, isDrawer: Boolean) {
    // Held as state, so the list below recomposes when the view model updates.
    val viewState = productListFilterDialogViewModel.observeAsState()

    // The trailing lambda is empty, so this view adds nothing of its own.
    SelectionListDialogView(selectionListDialogViewModel = productListFilterDialogViewModel, list = viewState.value.list, isDrawer = isDrawer) { }
}
