/*
 * Drives the search box from one text subject and one search-marker state flow, both written by
 * onSearchResult. The text subject feeds both the placeholder and the searched text, which are
 * never non-null at the same time. The marker is exposed read-only for the locator to follow.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Platform
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.stores.model.MapCoordinates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class StoreLocatorSearchBoxViewModelImpl(
    platform: Platform,
    i18N: I18N,
    cancellableManager: CancellableManager
) : BaseStoreLocatorSearchBoxViewModelImpl("", null, cancellableManager) {
    /**
     * Starts empty, so the placeholder shows until a search result arrives.
     */
    private val internalSearchBoxText = Publishers.behaviorSubject("")
    private val internalSearchMarker = MutableStateFlow<SearchMarker>(SearchMarker.NotSet)
    val searchMarker = internalSearchMarker as Flow<SearchMarker>
    override val image = CommonImageResource.SEARCH_BAR_MAGNIFYING_ICON

    init {
        // The placeholder is the platform's translated text only while the box is empty; any text
        // makes it null.
        bindPlaceHolderText(
            internalSearchBoxText.map { searchedText: String ->
                when (platform) {
                    Platform.IOS -> i18N[KWordTranslation.STORE_LOCATOR_SEARCH_PLACEHOLDER]
                    Platform.ANDROID -> i18N[KWordTranslation.STORE_LOCATOR_SEARCH_HINT]
                }.takeIf { searchedText.isEmpty() }
            }
        )

        bindSearchedText(
            internalSearchBoxText.map { searchedText: String ->
                searchedText.takeIf { searchedText.isNotEmpty() }
            }
        )
    }

    override fun onSearchResult(mapCoordinates: MapCoordinates?, searchTerm: String?) {
        // A result without coordinates is ignored, so neither the marker nor the text changes. A
        // null term clears the text: for example, (coords, null) sets the marker and brings the
        // placeholder back.
        if (mapCoordinates != null) {
            internalSearchMarker.value = SearchMarker.Value(mapCoordinates)
            internalSearchBoxText.value = searchTerm ?: ""
        }
    }
}
