/*
 * Describes the header of the shopping list detail screen: scanner, clear and transfer buttons, a
 * search icon and field, a sort menu, and a suggestions toggle.
 */
package com.pelranex.common.lists.viewmodel.detail

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.lists.viewmodel.detail.component.ShoppingListSortMenuViewModel

interface ShoppingListHeaderViewModel : VMDViewModel {
    val openScannerButton: VMDButtonViewModel<VMDImageContent>
    val clearButton: VMDButtonViewModel<VMDImageContent>
    val searchIcon: VMDImageViewModel
    val sortDropdown: ShoppingListSortMenuViewModel
    val transferButton: VMDButtonViewModel<VMDImageContent>
    val searchTextField: VMDTextFieldViewModel
    /**
     * This is a function value rather than a method, so the view calls it with true or false to
     * show or hide the search term suggestions.
     */
    val showSearchTermSuggestions: (Boolean) -> Unit
}
