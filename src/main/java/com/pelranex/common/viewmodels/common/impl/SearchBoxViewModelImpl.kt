/*
 * A search box view model. Its text field reports every text change to onSearchTermChanged, and
 * its Search return key hands the current text to onSearch. One derived stream of whether the text
 * is non-blank drives both buttons: the clear button is hidden while there is no text, and the
 * scan button is hidden while there is text.
 */
package com.pelranex.common.viewmodels.common.impl

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.textField
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.SearchBoxViewModel

class SearchBoxViewModelImpl(
    placeholder: String,
    initialText: String? = null,
    onSearch: (String) -> Unit,
    onScanTapped: () -> Unit,
    onSearchTermChanged: (String) -> Unit,
    showSearchTermSuggestions: (Boolean) -> Unit,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), SearchBoxViewModel {

    /**
     * Exposed unchanged; this class never calls it itself.
     */
    override val showSearchTermSuggestions: (Boolean) -> Unit = showSearchTermSuggestions
    override val leftIcon = VMDImageDescriptor.Local(CommonImageResource.SEARCH_BAR_MAGNIFYING_ICON)

    override val textField = textField(initialText.orEmpty(), placeholder) {
        keyboardReturnKeyType = VMDKeyboardReturnKeyType.Search
        // `text` is read when the key is tapped, so onSearch gets the text at that moment, not
        // initialText.
        addReturnKeyTapAction { onSearch(text) }
    }

    init {
        textField.publisherForProperty(textField::text).subscribe(cancellableManager) {
            onSearchTermChanged(it)
        }
        // A null initialText still starts the field empty but sends nothing here.
        if (initialText != null) {
            onSearchTermChanged(initialText)
        }
    }

    /**
     * Blank text such as "   " counts as empty, so the scan button shows.
     */
    private val hasText = textField.publisherForProperty(textField::text).map { it.isNotBlank() }

    /**
     * Setting the text to "" goes through the subscription above to onSearchTermChanged and makes
     * hasText false, which swaps the clear button for the scan button.
     */
    override val clearButton = buttonWithImage(CommonImageResource.SEARCH_BAR_CLEAR_TEXT) { textField.text = "" }.apply {
        bindHidden(hasText.map { !it })
    }

    override val scanButton = buttonWithImage(CommonImageResource.SEARCH_BAR_SCAN_ICON, onScanTapped).apply {
        bindHidden(hasText)
    }

}
