/*
 * Draws the offer at the index the grid passes in as a cell with horizontal padding. Before
 * drawing, it adds to the changed flags whether the scope and the index changed, so that unchanged
 * cells can be skipped.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelranex.common.offers.viewmodel.cells.OfferContent

internal class OfferGridItem (private val items: List<Any>, private val horizontalPadding: Float) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override fun invoke(gridItemScope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C461@19441L22:LazyGridDsl.kt#7791vq")
        // dirty starts from the caller's flags. Where the caller left a parameter's bits empty,
        // the composer is asked whether that argument changed, and the answer is added.
        var dirty = changed
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.changed(gridItemScope)) 4 else 2)
        }
        if (changed and 0x70 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // If neither the scope nor the index changed and the composer may skip, the cell keeps its
        // last output.
        if (dirty and 0x2db == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(699646206, dirty, -1,
                    "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:461)")
            }
            // The cast requires every item in items to be an OfferContent; any other item at this
            // index throws here. Padding is applied before fillMaxWidth, so the width is filled
            // after the horizontalPadding dp inset.
            OfferContentView(
                modifier = Modifier.padding(
                    horizontal = (horizontalPadding.dp)).fillMaxWidth(),
                offerContent = items[index] as OfferContent,
                composer,
                64
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
