/*
 * Turns typed search text into suggestion lists with the matched part marked bold.
 * onSearchTermChanged stores each new text in a behavior subject, and getSearchTermSuggestionList
 * reads from that subject. The pipeline starts only after the configuration flag emits true. It
 * then waits 300 ms after typing stops, trims the text and queries the repository for terms of at
 * least three characters. Each newer term or flag emission replaces the previous query through
 * switchMap.
 */
package com.pelranex.common.products.usecases

import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.asPublisher
import com.dralanor.trikot.streams.reactive.debounce
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.products.repository.SearchTermSuggestionRepository
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher
import kotlin.time.Duration.Companion.milliseconds

@Factory
class SearchTermSuggestionUseCaseImpl(
    private val searchTermSuggestionRepository: SearchTermSuggestionRepository,
    configurationRepository: ConfigurationRepository
) : SearchTermSuggestionUseCase {
    /**
     * The configuration flow is reduced to the suggestions flag and turned into a reactive-streams
     * Publisher, so it can drive the outer switchMap.
     */
    private val productSearchSuggestionsEnabled: Publisher<Boolean> = configurationRepository.configuration()
        .map { it.productSearchSuggestionsEnabled }
        .asPublisher()

    /**
     * Keeps only the latest text, and late subscribers get it at once. The initial empty value
     * maps to an empty list.
     */
    private val currentSearchTerm: BehaviorSubject<String> = Publishers.behaviorSubject("")

    override fun onSearchTermChanged(searchTerm: String) {
        currentSearchTerm.value = searchTerm
    }

    override fun getSearchTermSuggestionList(): Publisher<List<AttributedTextContent>> {
        // A false flag is filtered out and never reaches switchMap, so nothing is emitted until a
        // true value arrives.
        return productSearchSuggestionsEnabled.filter { it }.switchMap {
            currentSearchTerm
                .debounce(300.milliseconds)
                .map { searchText ->
                    searchText.trim()
                }.switchMap { searchTerm ->
                    if (searchTerm.length < 3) {
                        emptyList<AttributedTextContent>().asPublisher()
                    } else {
                        searchTermSuggestionRepository.searchSuggestions(searchTerm)
                            .map { dataState ->
                                if (dataState.isPending()) {
                                    emptyList<AttributedTextContent>()
                                } else {
                                    // A null value gives an empty list instead of failing.
                                    dataState.value()?.map { suggestionTerm ->
                                        val attributeList = mutableListOf<TextAttribute>()

                                        // Both strings are lowercased before matching, so the
                                        // suggestion "Banana" with the term "BAN" still gets a
                                        // bold range. If there is no match, the attribute list
                                        // stays empty.
                                        suggestionTerm.lowercase().rangeOf(searchTerm.lowercase())
                                            ?.let {
                                                attributeList.add(
                                                    TextAttribute(
                                                        it, TextAttributeType.BOLD
                                                    )
                                                )
                                            }
                                        // The text keeps its original case, and only the range
                                        // comes from the lowercased comparison.
                                        AttributedTextContent(suggestionTerm, attributeList)
                                    } ?: emptyList()
                                }
                            }
                            .shared()
                    }
                }
        }
    }
}
