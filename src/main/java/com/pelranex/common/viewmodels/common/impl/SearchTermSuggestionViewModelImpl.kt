package com.pelranex.common.viewmodels.common.impl

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.animation.withAnimation
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.list
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCase
import com.pelranex.common.products.viewmodels.SearchTermSuggestion
import com.pelranex.common.viewmodels.common.SearchTermSuggestionViewModel

class SearchTermSuggestionViewModelImpl(
    onClick: (String) -> Unit,
    searchTermSuggestionUseCase: SearchTermSuggestionUseCase,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), SearchTermSuggestionViewModel {

    /**
     * The list starts hidden, so any suggestions emitted before the first
     * showSearchTermSuggestions(true) become an empty list.
     */
    init {
        isHidden = true
    }

    // Suggestions are only built while the list is visible
    override val searchTermSuggestionList: VMDListViewModel<SearchTermSuggestion> =
        list(searchTermSuggestionUseCase.getSearchTermSuggestionList().map { searchTermSuggestions ->
            if (!isHidden) {
                // The list is rebuilt only when the use case emits; showing the list later does
                // not rebuild a list that was emitted while hidden.
                searchTermSuggestions.map {
                    SearchTermSuggestion(it.text, VMDButtonViewModelImpl(cancellableManager, it).apply {
                        // Picking a suggestion reports its text and then hides the list.
                        action = {
                            onClick(it.text)
                            showSearchTermSuggestions(false)
                        }
                    })
                }
            } else listOf()
        })

    override fun showSearchTermSuggestions(status:Boolean) {
        // Visibility changes are animated with a tween.
        withAnimation(VMDAnimation.Tween()) {
            isHidden = !status
        }
    }
}
