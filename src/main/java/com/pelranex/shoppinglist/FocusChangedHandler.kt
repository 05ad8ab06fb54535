/*
 * Copies whether this focus target or any of its children has focus into the given state.
 */
package com.pelranex.shoppinglist

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangedHandler(private val hasFocusState: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        hasFocusState.value = focusState.hasFocus
    }
}
