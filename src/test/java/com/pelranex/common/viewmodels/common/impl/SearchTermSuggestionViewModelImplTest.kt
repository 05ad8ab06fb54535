/*
 * Checks that SearchTermSuggestionViewModelImpl shows suggestions its use case already holds when
 * the list is made visible only afterwards. The use case returns a behavior subject preloaded with
 * two suggestions and ignores term changes.
 */
package com.pelranex.common.viewmodels.common.impl

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCase
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.reactivestreams.Publisher

class SearchTermSuggestionViewModelImplTest {
    @Test
    fun suggestionsFoundWhileTheListWasHiddenShowOnceItIsShown() {
        val suggestions = Publishers.behaviorSubject(listOf(AttributedTextContent("milk"), AttributedTextContent("milk chocolate")))
        val useCase = object : SearchTermSuggestionUseCase {
            override fun getSearchTermSuggestionList(): Publisher<List<AttributedTextContent>> = suggestions
            override fun onSearchTermChanged(searchTerm: String) {}
        }
        val viewModel = SearchTermSuggestionViewModelImpl({}, useCase, CancellableManager())

        viewModel.showSearchTermSuggestions(true)

        // Identifiers come out in the order the use case gave the texts.
        assertEquals(listOf("milk", "milk chocolate"), viewModel.searchTermSuggestionList.elements.map { it.identifier })
    }
}
