/*
 * Forwards the pre-IME key events and measure passes of a CoordinatorLayout to a
 * KeyboardAwareDelegate before the normal handling runs, and passes a keyboard state listener on
 * to that delegate. Every constructor calls init, so the delegate exists before any call is
 * forwarded.
 */
package com.dralanor.coffeeshop.view.keyboardaware;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class KeyboardAwareCoordinatorLayout extends CoordinatorLayout {
    private KeyboardAwareDelegate keyboardAwareDelegate;

    public KeyboardAwareCoordinatorLayout(Context context) {
        super(context);
        init();
    }

    public KeyboardAwareCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyboardAwareCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        keyboardAwareDelegate = new KeyboardAwareDelegate(this);
    }

    public void setKeyboardStateListener(OnKeyboardStateChangeListener onKeyboardStateChangeListener) {
        keyboardAwareDelegate.setKeyboardStateListener(onKeyboardStateChangeListener);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // The event always continues to the superclass afterwards, so the delegate sees it first
        // but cannot stop it from reaching the children.
        keyboardAwareDelegate.dispatchKeyEventPreIme(event);
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The delegate gets the same specs that CoordinatorLayout then uses, unchanged, to measure
        // its children.
        keyboardAwareDelegate.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
