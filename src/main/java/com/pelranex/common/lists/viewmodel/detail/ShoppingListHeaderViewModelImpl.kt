/*
 * Builds the header of a shopping list detail screen: a sort menu, a search field with a clear
 * button, and scanner and transfer buttons. The field's text publisher drives two things: whether
 * the clear button is hidden, and the onSearchTermChanged callback. The return key separately
 * hands the current text to onTapReturn. Enabled states come from bind(), which ties every control
 * except the clear button to the loading flag.
 */
package com.pelranex.common.lists.viewmodel.detail

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.localImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.textField
import com.pelranex.common.lists.viewmodel.detail.component.ShoppingListSortMenuViewModelImpl
import com.pelranex.common.lists.viewmodel.detail.sortoption.ShoppingListSortOption
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import org.reactivestreams.Publisher

class ShoppingListHeaderViewModelImpl(
        currentSortOption: Publisher<ShoppingListSortOption>,
        i18n: I18N,
        cancellableManager: CancellableManager,
        onTapReturn: (searchTerm: String) -> Unit,
        onSortMenuOptionChanged: (ShoppingListSortOption) -> Unit,
        onOpenTransfer: () -> Unit,
        onOpenScanner: () -> Unit,
        onSearchTermChanged: (String) -> Unit,
        override val showSearchTermSuggestions: (Boolean) -> Unit
) : VMDViewModelImpl(cancellableManager), ShoppingListHeaderViewModel {
    /**
     * The menu shows the option from currentSortOption, and a user selection goes to
     * onSortMenuOptionChanged.
     */
    override val sortDropdown: ShoppingListSortMenuViewModelImpl = ShoppingListSortMenuViewModelImpl(
            onSortMenuOptionChanged,
            i18n,
            cancellableManager
    ).also { vm -> vm.bindContent(currentSortOption) }

    override val searchIcon: VMDImageViewModelImpl = vmd.localImage(CommonImageResource.SEARCH_BAR_MAGNIFYING_ICON)

    override val searchTextField = vmd.textField(
            placeholderText = i18n.get(KWordTranslation.SHOPPING_LIST_DETAIL_SEARCH_ARTICLE)
    ) {
        keyboardReturnKeyType = VMDKeyboardReturnKeyType.Search
        // Reads text when the key is tapped, so the callback gets whatever the field holds at that
        // moment.
        addReturnKeyTapAction {
            onTapReturn(text)
        }
    }

    /**
     * Whitespace-only text counts as empty, so "  " maps to false.
     */
    private val hasText = searchTextField
            .publisherForProperty(searchTextField::text)
            .map { !it.isBlank() }

    override val clearButton = vmd.buttonWithImage(CommonImageResource.SEARCH_BAR_CLEAR_TEXT).apply {
        // Clearing writes an empty string, which is blank, so hasText turns false and the button
        // hides itself.
        action = {
            searchTextField.text = ""
        }
        // The button is hidden while the field is blank and shown once it holds any non-blank
        // character.
        bindHidden(hasText.map { !it })
    }

    override val openScannerButton = vmd.buttonWithImage(CommonImageResource.SHOPPING_LIST_SCAN_ICON, onOpenScanner)

    override val transferButton = vmd.buttonWithImage(CommonImageResource.SHOPPING_LIST_TRANSFER_ICON, onOpenTransfer) {
        // Starts disabled and stays so until bind() binds its enabled state.
        this.enabled = false
    }

    init {
        // Forwards every text change, typed or cleared, to onSearchTermChanged, with the
        // subscription tied to cancellableManager.
        searchTextField
                .publisherForProperty(searchTextField::text)
                .subscribe(cancellableManager) {
                    onSearchTermChanged(it)
                }
    }

    fun bind(isLoading: Publisher<Boolean>, allowTransfer: Publisher<Boolean>) {
        // Shared so the one mapped stream feeds all four bindings below.
        val isEnabled = isLoading.map { !it }.shared()
        sortDropdown.bindIsEnabled(isEnabled)
        searchTextField.bindEnabled(isEnabled)
        openScannerButton.bindEnabled(isEnabled)
        // Enabled only when loading is false and transfer is allowed; for example, not loading but
        // not allowed gives disabled.
        transferButton.bindEnabled(isEnabled.safeCombine(allowTransfer).map { (enabled, allow) -> enabled && allow })
    }
}
