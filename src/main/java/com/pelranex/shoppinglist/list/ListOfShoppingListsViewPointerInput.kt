/*
 * Watches taps on the shopping lists view and handles each one by hiding new shopping list
 * creation and clearing focus.
 */
package com.pelranex.shoppinglist.list

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import com.pelranex.common.lists.lists.ListOfShoppingListViewModel

suspend fun PointerInputScope.listOfShoppingListsViewPointerInput(
    focusManager: FocusManager,
    viewModel: State<ListOfShoppingListViewModel>,
) {
    // detectTapGestures keeps suspending until cancelled, and viewModel.value is read on each tap,
    // so the current view model is used.
    detectTapGestures(
        onTap = {
            viewModel.value.hideCreateNewShoppingList()
            focusManager.clearFocus()
        },
    )
}
