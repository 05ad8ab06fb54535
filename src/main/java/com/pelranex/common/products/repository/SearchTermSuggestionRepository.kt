/*
 * Contract for fetching search-term suggestions as a stream of DataState values.
 */
package com.pelranex.common.products.repository

import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface SearchTermSuggestionRepository {
    fun searchSuggestions(searchTerm: String): Publisher<DataState<List<String>, Throwable>>
}
