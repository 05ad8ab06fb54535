/*
 * Supplies a fixed list of three sample fruit suggestions, each with one bold range, through a
 * behavior subject. It ignores search text, so subscribers always receive the same list. It can
 * stand in for the real use case wherever the interface is expected.
 */
package com.pelranex.common.products.usecases

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import org.reactivestreams.Publisher

class SearchTermSuggestionUseCasePreview() : SearchTermSuggestionUseCase {
    /**
     * Each entry is built the same way as in the real use case: rangeOf finds the fragment, and a
     * bold attribute is added only if it is found.
     */
    private val suggestions = listOf(
        AttributedTextContent("banana", mutableListOf<TextAttribute>().apply {
            "banana".rangeOf("ban")?.let {
                add(
                    TextAttribute(
                        it,
                        TextAttributeType.BOLD
                    )
                )
            }
        }),
        AttributedTextContent("orange", mutableListOf<TextAttribute>().apply {
            "orange".rangeOf("ang")?.let {
                add(
                    TextAttribute(
                        it,
                        TextAttributeType.BOLD
                    )
                )
            }
        }),
        AttributedTextContent("avocado", mutableListOf<TextAttribute>().apply {
            "avocado".rangeOf("a")?.let {
                add(
                    TextAttribute(
                        it,
                        TextAttributeType.BOLD
                    )
                )
            }
        })
    )

    /**
     * Created already holding the list, so every subscriber receives it right away.
     */
    private val searchTermSuggestionPublisher: BehaviorSubject<List<AttributedTextContent>> =
        Publishers.behaviorSubject(suggestions)
    override fun getSearchTermSuggestionList(): Publisher<List<AttributedTextContent>> {
        return searchTermSuggestionPublisher
    }

    /**
     * Text changes never reach the subject, so the emitted list never changes.
     */
    override fun onSearchTermChanged(searchTerm: String) {

    }
}
