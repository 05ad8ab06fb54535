/*
 * Contract for the product list screen's bindable state. It holds the two header buttons, the
 * search box with its term suggestions, the list content and the optional loading and error
 * states. loadMore is the single command the view calls to fetch further results.
 */
package com.pelranex.common.products.viewmodels

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.viewmodels.common.BaseScreenViewModel
import com.pelranex.common.viewmodels.common.ErrorViewModel
import com.pelranex.common.viewmodels.common.SearchBoxViewModel
import com.pelranex.common.viewmodels.common.SearchTermSuggestionViewModel

interface ProductListViewModel : BaseScreenViewModel {
    val leftButton: VMDButtonViewModel<VMDTextImagePairContent>
    val rightButton: VMDButtonViewModel<VMDTextImagePairContent>
    val searchBox: SearchBoxViewModel
    val searchTermSuggestions: SearchTermSuggestionViewModel
    /**
     * Nullable, so views must handle a missing paging loader.
     */
    val loadingMore: VMDLoadingViewModel?
    val content: VMDListViewModel<ProductListContent>
    /**
     * Nullable, so views must handle the absence of an error view model.
     */
    val errorViewModel: ErrorViewModel?

    fun loadMore()
}
