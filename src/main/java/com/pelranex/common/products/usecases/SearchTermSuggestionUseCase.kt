/*
 * Exposes a publisher of attributed-text suggestion lists and an entry point for reporting each
 * change to the search term.
 */
package com.pelranex.common.products.usecases

import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import org.reactivestreams.Publisher

interface SearchTermSuggestionUseCase {

    fun getSearchTermSuggestionList(): Publisher<List<AttributedTextContent>>

    fun onSearchTermChanged(searchTerm: String)
}
