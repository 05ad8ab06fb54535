/*
 * Asks the view model to load more, reading the State on each call so the current view model is
 * used.
 */
package com.pelranex.product

import androidx.compose.runtime.State

import com.pelranex.common.products.viewmodels.ProductListViewModel

private class LoadMoreAction(private val viewModelDelegate: State<ProductListViewModel>) : Function0<Unit> {

    override fun invoke() {
        viewModelDelegate.value.loadMore()
    }
}
