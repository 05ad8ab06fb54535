/*
 * Runs cancelAction on every tap detected in this pointer input scope, wherever it lands.
 */
package com.pelranex.product

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectDrawerTaps(cancelAction: () -> Unit) {
    detectTapGestures(onTap = DrawerTapCancelAction(cancelAction))
}
