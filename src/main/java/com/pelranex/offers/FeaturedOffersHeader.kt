/*
 * Draws the featured offers' title and subtitle as a full-width section header in one lazy-grid
 * item, inset on each side by horizontalPadding taken as dp.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.offers.viewmodel.list.OffersHomeListViewModel

internal class FeaturedOffersHeader (private val horizontalPadding: Float, private val featuredOffersViewModel: State<OffersHomeListViewModel<OfferContent>>) : Function3<LazyGridItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyGridItemScope, composer: Composer, changed: Int) {
        // If no parameter changed and the composer may skip, the header from the last composition
        // is kept and SectionHeader is not called.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-2119470735, changed, -1, "com.pelranex.offers.OffersHomeView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OffersHomeView.kt:172)")
            }
            // Title and subtitle are read from the State here, so a new view model value shows on
            // the next recomposition. fillMaxWidth comes before padding, so the header spans the
            // cell and its content sits inside the padding; 16f gives 16 dp on the left and the
            // right.
            SectionHeader(
                title = featuredOffersViewModel.value.title,
                subtitle = featuredOffersViewModel.value.subtitle,
                modifier = Modifier.fillMaxWidth().padding(
                    horizontal = (horizontalPadding.dp)),
                composer,
                72,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
