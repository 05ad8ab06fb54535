/*
 * Runs inside a pointer input block, looping on tap detection until cancelled, and sends every tap
 * to ShoppingListTapClearFocus with the given focus manager and view-model state.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailViewModel

suspend fun PointerInputScope.detectShoppingListTaps(
    focusManager: FocusManager,
    viewModelState: State<ShoppingListDetailViewModel>,
) {
    detectTapGestures(
        onTap = ShoppingListTapClearFocus(focusManager, viewModelState)
    )
}
