package com.pelranex.loyalty

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * Clear focus from a view.
 *
 * @property focusManager Manage the focus of a view
 */
internal class ClearFocusOnKeyboardAction(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    /**
     * Used as a keyboard action so pressing the action key dismisses focus and the keyboard.
     */
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
