package com.pelranex.loyalty

import kotlinx.coroutines.delay

/**
 * Toggle the cursor symbol string between "|" and "" after a short delay
 *
 * @param setCursorSymbol Set a cursor symbol string
 * @param cursorSymbol The current cursor symbol string
 */
internal suspend fun blinkCursorSymbol(setCursorSymbol: (String) -> Unit, cursorSymbol: String) {
    // Each call waits once and toggles once; the caller must call again to keep the cursor
    // blinking.
    delay(350)
    setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
}
