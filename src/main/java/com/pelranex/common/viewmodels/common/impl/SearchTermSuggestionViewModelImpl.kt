package com.pelranex.common.viewmodels.common.impl

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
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
     * The list starts hidden, so it stays empty until the first showSearchTermSuggestions(true).
     */
    init {
        isHidden = true
    }

    // Suggestions are only built while the list is visible
    override val searchTermSuggestionList: VMDListViewModel<SearchTermSuggestion> =
        list(searchTermSuggestionUseCase.getSearchTermSuggestionList().safeCombine(publisherForProperty(::isHidden)).map { (searchTermSuggestions, isHidden) ->
            if (!isHidden) {
                // The list is rebuilt when the use case emits and when the list is shown or
                // hidden, so suggestions emitted while hidden appear once it is shown.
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
