/*
 * Handles focus changes of the top content by running a callback when focus is gained, then
 * showing or hiding search term suggestions to match the new focus state.
 */
package com.pelranex.shoppinglist

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import com.pelranex.common.lists.viewmodel.detail.ShoppingListHeaderViewModel

class TopContentFocusChanged(
    private val onFocusGained: () -> Unit,
    private val viewModel: State<ShoppingListHeaderViewModel>
) : Function1<FocusState, Unit> {

    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            onFocusGained()
        }
        // This runs on both gain and loss, and reads the State at call time, so the current header
        // view model is updated.
        viewModel.value.showSearchTermSuggestions(focusState.isFocused)
    }

}
