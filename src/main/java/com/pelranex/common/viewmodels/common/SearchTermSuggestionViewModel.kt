package com.pelranex.common.viewmodels.common

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.products.viewmodels.SearchTermSuggestion

/**
 * Holds suggestions for a search box; an empty list means none are offered.
 */
interface SearchTermSuggestionViewModel : VMDViewModel {
    val searchTermSuggestionList: VMDListViewModel<SearchTermSuggestion>
    fun showSearchTermSuggestions(status: Boolean)
}
