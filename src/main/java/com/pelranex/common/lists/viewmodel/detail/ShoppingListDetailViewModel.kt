/*
 * Defines what the shopping list detail screen reads (content, header, loading and scroll flags,
 * suggestions) and the actions it can call.
 */
package com.pelranex.common.lists.viewmodel.detail

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.viewmodels.common.BaseScreenViewModel
import com.pelranex.common.viewmodels.common.SearchTermSuggestionViewModel

interface ShoppingListDetailViewModel : BaseScreenViewModel {
    val content: VMDListViewModel<ShoppingListContent>
    val header: ShoppingListHeaderViewModel
    val scrollToBottom: Boolean
    val showBlockingLoadingIndicator: Boolean
    val isLoading: Boolean
    val searchTermSuggestions: SearchTermSuggestionViewModel

    fun hideAddNewKeyword()
    fun onMoveKeyword(keywordIndex: Int, newIndex: Int)
    /**
     * Completion is reported by invoking finished rather than by returning a value.
     */
    fun onRefresh(finished: () -> Unit)
}
