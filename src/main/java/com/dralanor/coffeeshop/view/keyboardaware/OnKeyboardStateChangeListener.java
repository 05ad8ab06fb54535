/*
 * Callback for KeyboardAwareDelegate, which passes the new keyboard state.
 */
package com.dralanor.coffeeshop.view.keyboardaware;

public interface OnKeyboardStateChangeListener {
    /**
     * Called when the soft keyboard is seen to open or close, not on every layout.
     */
    void onKeyboardStateChanged(boolean keyboardShown);
}
