/*
 * Extends the row contract for keyword entries. It adds an editable text field, a clear button, a
 * swap button, a reorder icon and a text view of the value. onTextFieldFocused lets the view
 * report focus changes on that field to the implementation.
 */
package com.pelranex.common.lists.viewmodel.detail.items

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

sealed interface ShoppingListKeywordViewModel : ShoppingListItemViewModel {
    val textField: VMDTextFieldViewModel
    val clearTextButton: VMDButtonViewModel<VMDImageContent>
    val swapButton: VMDButtonViewModel<VMDImageContent>
    val reorderIcon: VMDImageViewModel
    val value: VMDTextViewModel
    fun onTextFieldFocused(isFocused: Boolean)
}
