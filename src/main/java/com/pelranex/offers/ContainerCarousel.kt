/*
 * Renders one lazy-grid item that shows the featured offers as a narrow or a wide carousel, chosen
 * by the container type fixed at construction. The view model comes in as a State and is read only
 * while the item composes, so each composition uses its current featured offers.
 */
package com.pelranex.offers

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import com.pelranex.common.offers.viewmodel.OffersHomeViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType

internal class ContainerCarousel (private val containerType: ContainerType, private val horizontalPadding: Float, private val maxColumnCount: Int, private val offerCellsViewModel: State<OffersHomeViewModel>) : Function3<LazyGridItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyGridItemScope, composer: Composer, changed: Int) {
        // When the changed flags report nothing new and the composer is allowed to skip, the
        // earlier output stays and none of the body runs.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-609164760, changed, -1,
                    "com.pelranex.offers.OffersHomeView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OffersHomeView.kt:181)")
            }
            // Each branch opens its own replaceable group with its own key, so a change of
            // containerType replaces the earlier carousel's slots instead of reusing them. The
            // else branch opens and closes an empty group and draws nothing. Only the wide
            // carousel is given maxColumnCount.
            when (containerType) {
                ContainerType.NARROW -> {
                    composer.startReplaceableGroup(-1847599828)
                    CarouselNarrow(
                        model = offerCellsViewModel.value.featuredOffers,
                        horizontalPadding = (horizontalPadding.dp),
                        composer,
                        8
                    )
                    composer.endReplaceableGroup()
                }
                ContainerType.WIDE -> {
                    composer.startReplaceableGroup(-1847599968)
                    CarouselWide(
                        viewModels = offerCellsViewModel.value.featuredOffers,
                        horizontalPadding = (horizontalPadding.dp),
                        maxColumnCount = (maxColumnCount),
                        composer,
                        8
                    )
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(-1847599729)
                    composer.endReplaceableGroup()
                }
            }
            // Trace end has the same guard as trace start, so each started event gets exactly one
            // end.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
