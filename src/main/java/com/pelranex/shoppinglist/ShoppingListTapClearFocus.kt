/*
 * Handles a tap on the list by first hiding the add-keyword row in the current view model and then
 * clearing focus; the tap offset is ignored.
 */
package com.pelranex.shoppinglist

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailViewModel

class ShoppingListTapClearFocus(
    private val focusManager: FocusManager,
    private val viewModelState: State<ShoppingListDetailViewModel>,
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        // Reading the State at tap time means the latest view model handles the tap.
        viewModelState.value.hideAddNewKeyword()
        focusManager.clearFocus()
    }
}
