/*
 * Exercises the search field, clear button and enable rules of ShoppingListHeaderViewModelImpl.
 * Every callback is a no-op except the search callback, which records each term it receives. The
 * header belongs to the test instance, so the recorded terms start empty in every test.
 */
package com.pelranex.common.lists

import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.lists.viewmodel.detail.ShoppingListHeaderViewModelImpl
import com.pelranex.common.lists.viewmodel.detail.sortoption.ShoppingListSortOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ShoppingListHeaderRulesTest {
    /**
     * Every term passed to onSearchTermChanged, with the latest one last.
     */
    private val searchTerms = mutableListOf<String>()
    private val header = ShoppingListHeaderViewModelImpl(
        currentSortOption = just(ShoppingListSortOption.A_TO_Z),
        i18n = DefaultI18N(),
        cancellableManager = CancellableManager(),
        onTapReturn = {},
        onSortMenuOptionChanged = {},
        onOpenTransfer = {},
        onOpenScanner = {},
        onSearchTermChanged = { searchTerms.add(it) },
        showSearchTermSuggestions = {}
    )

    @Test
    fun theClearButtonShowsOnlyForNonBlankTextAndEmptiesTheSearch() {
        // Whitespace counts as blank, so the clear button stays hidden.
        header.searchTextField.text = "   "
        assertTrue(header.clearButton.isHidden)
        header.searchTextField.text = "milk"
        assertFalse(header.clearButton.isHidden)
        assertEquals("milk", searchTerms.last())

        // Clearing empties the field, sends an empty term and hides the button again.
        header.clearButton.actionBlock()
        assertEquals("", header.searchTextField.text)
        assertEquals("", searchTerms.last())
        assertTrue(header.clearButton.isHidden)
    }

    @Test
    fun transferNeedsTheListLoadedAndATransferAction() {
        val isLoading = Publishers.behaviorSubject(true)
        val allowTransfer = Publishers.behaviorSubject(true)
        // Transfer needs the list to be done loading and transfer to be allowed; the scanner only
        // needs loading to end.
        header.bind(isLoading, allowTransfer)
        assertFalse(header.transferButton.isEnabled)
        assertFalse(header.openScannerButton.isEnabled)

        isLoading.value = false
        assertTrue(header.transferButton.isEnabled)
        assertTrue(header.openScannerButton.isEnabled)

        // Forbidding transfer disables only the transfer button, and search stays usable.
        allowTransfer.value = false
        assertFalse(header.transferButton.isEnabled)
        assertTrue(header.searchTextField.isEnabled)
    }
}
