/*
 * Infers keyboard state from measured heights. The owning layout forwards onMeasure and pre-IME
 * key events, and every inference goes through setKeyboardShown, which notifies only on change.
 */
package com.dralanor.coffeeshop.view.keyboardaware;

import android.view.KeyEvent;
import android.view.View;

/**
 * Watches a layout that the window resizes for the soft keyboard. The keyboard counts as shown
 * while the layout is more than a quarter shorter than the tallest height it had at its current
 * width; a new width, as after a rotation, starts over. A back press closes the keyboard before the
 * layout is resized, so it counts as closed at once.
 */
public class KeyboardAwareDelegate {
    private OnKeyboardStateChangeListener listener;
    /**
     * -1 is no real width, so the first measure always resets tallestHeight.
     */
    private int width = -1;
    private int tallestHeight;
    private boolean keyboardShown;

    /**
     * The layout passes itself; it is watched only through the calls it forwards.
     */
    public KeyboardAwareDelegate(View view) {
    }

    public void setKeyboardStateListener(OnKeyboardStateChangeListener listener) {
        this.listener = listener;
    }

    public void dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            setKeyboardShown(false);
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // After a rotation the new height becomes the only reference, even if the keyboard is up
        // at that moment.
        if (newWidth != width) {
            width = newWidth;
            tallestHeight = height;
        }
        tallestHeight = Math.max(tallestHeight, height);
        // For example, at width 1080 with tallest 2000: height 1200 differs by 800, which is over
        // 500, so the keyboard counts as shown; height 1600 differs by 400, so it counts as
        // hidden.
        setKeyboardShown(tallestHeight - height > tallestHeight / 4);
    }

    private void setKeyboardShown(boolean shown) {
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                listener.onKeyboardStateChanged(shown);
            }
        }
    }
}
