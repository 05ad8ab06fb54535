package com.pelranex.productdetails

import com.dralanor.scratch.core.event.SCRATCHObserver
import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.viewmodel.components.grid.GridViewModel

class SubscribeToRelatedProductsObserver(private val adapter: GridViewModelAdapter) : SCRATCHObserver<GridViewModel>() {
    /**
     * Null emissions are ignored so the adapter keeps its last grid; any non-null value must be a
     * GridViewModel.
     */
    override fun onNext(value: GridViewModel?) {
        value?.let {
            adapter.grid = value
        }
    }
}
