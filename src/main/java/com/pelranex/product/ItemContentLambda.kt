/*
 * Draws one lazy list row by looking up the item at the given index and passing scope, index, item
 * and a narrowed change mask to itemContent. It first fills in the change bits for scope and
 * index, then either skips the row or composes it inside optional trace events.
 */
package com.pelranex.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

class ItemContentLambda(private val items: List<VMDIdentifiableContent>, private val itemContent: (LazyItemScope, Int, VMDIdentifiableContent, Composer, Int) -> Unit) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C183@8439L26:LazyDsl.kt#428nma")
        var dirty = changed
        // Zero bits mean the caller did not know, so the composer compares scope and sets 0b0100
        // if it changed or 0b0010 if not.
        if (dirty and 0b1110 == 0) {
            dirty = dirty or if (composer.changed(scope)) 0b0100 else 0b0010
        }
        if (dirty and 0b01110000 == 0) {
            dirty = dirty or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
        }
        // Skip when neither the scope nor the index changed.
        if (dirty and 0b10_1101_1011 == 0b1001_0010 && composer.skipping) {
            // Reached only when the masked bits are exactly bits 1, 4 and 7; bit 7 can come only
            // from changed.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)")
            }
            // Only bits 1 to 6, the scope and index slots, are forwarded; the lazy list asks only
            // for indices below itemList.count().
            itemContent(scope, index, items[index], composer, dirty and 0b01111110)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
