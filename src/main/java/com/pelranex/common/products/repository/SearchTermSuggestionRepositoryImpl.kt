/*
 * Fetches search-term suggestions and exposes them as a stream. Each call makes a new subject that
 * starts as pending and then takes either the terms or the error from the suggestion API.
 */
package com.pelranex.common.products.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.pelranex.common.http.overture.OvertureSuggestionApi
import com.pelranex.common.products.model.SearchTermSuggestionRequest
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class SearchTermSuggestionRepositoryImpl(
    private val overtureSuggestionApi: OvertureSuggestionApi
) : SearchTermSuggestionRepository {
    override fun searchSuggestions(searchTerm: String): Publisher<DataState<List<String>, Throwable>> {
        // Seeding the subject with pending lets subscribers see a loading state before the API
        // answers.
        val out: BehaviorSubject<DataState<List<String>, Throwable>> =
            Publishers.behaviorSubject(DataState.pending())
        overtureSuggestionApi.searchSuggestions(
            SearchTermSuggestionRequest(searchTerm)
        ).onSuccess {
            out.value = DataState.data(it.terms)
        }.onError {
            println("Got error: ${it.message}")
            out.value = DataState.error(it)
        }
        // The subject is returned once the callbacks are attached, and nothing is cached, so each
        // search sends a new request.
        return out
    }
}
