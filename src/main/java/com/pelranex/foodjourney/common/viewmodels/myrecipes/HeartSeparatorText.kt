/*
 * Appends a heart emoji between two non-breaking spaces, keeping it attached to the adjacent text.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.dralanor.pilot.components.PilotRichText

object HeartSeparatorText: (PilotRichText.TextBuilder) -> Unit {
    override fun invoke(builder: PilotRichText.TextBuilder): Unit = with(builder) {
        append("\u00a0❤️\u00a0")
    }
}
