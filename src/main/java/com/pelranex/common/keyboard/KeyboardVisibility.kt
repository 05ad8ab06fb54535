/*
 * Tracks whether the soft keyboard is shown. On every global layout it measures how much of the
 * root view lies below the window's visible frame. It turns each visible-to-hidden change into a
 * callback. The listener is tied to the current view and removed on dispose.
 */
package com.pelranex.common.keyboard

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalView

@Composable
fun keyboardVisibility(): State<Boolean> {
    val isImeVisible = rememberSaveable { mutableStateOf(false) }
    val view = LocalView.current
    DisposableEffect(view) {
        val onGlobalListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                // The keyboard counts as visible once it covers more than 15% of the root view
                val visibleKeyboardRatio = 0.15
                val rootViewHeight = view.rootView.height
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                // For example, a root height of 2000 with a visible bottom of 1200 gives 800. That
                // is above the 300 threshold, so the keyboard counts as visible.
                val keypadHeight = rootViewHeight - rect.bottom
                isImeVisible.value = keypadHeight > (rootViewHeight * visibleKeyboardRatio)
            }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)

        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }

    return isImeVisible
}

@Composable
fun OnKeyboardClosed(onClosed: () -> Unit) {
    val isKeyboardVisible = keyboardVisibility()
    val wasKeyboardVisible: MutableState<Boolean> = remember { mutableStateOf(false) }

    LaunchedEffect(isKeyboardVisible.value) {
        // This fires only on a true-to-false change. On the first run wasKeyboardVisible is false,
        // so a keyboard already hidden at start does not call onClosed.
        if (wasKeyboardVisible.value && !isKeyboardVisible.value) {
            onClosed()
        }
        wasKeyboardVisible.value = isKeyboardVisible.value
    }
}
