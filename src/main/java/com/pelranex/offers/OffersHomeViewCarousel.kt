/*
 * Renders a carousel grid item whose layout is chosen by the container type fixed at construction,
 * reading the mass offer list view model from a Compose State during composition.
 */
package com.pelranex.offers

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.cells.MassOfferContent
import com.pelranex.common.offers.viewmodel.list.OffersHomeListViewModel

class OffersHomeViewCarousel(
    private val containerType: ContainerType,
    private val horizontalPadding: Dp,
    private val maxColumnCount: Int,
    private val massOfferViewModel: State<OffersHomeListViewModel<MassOfferContent>>
) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {

        // WIDE also receives the column maximum; NARROW gets only the view model and padding; any
        // other container type composes nothing for this item.
        when (containerType) {
            ContainerType.WIDE -> {
                CarouselWide(massOfferViewModel.value, horizontalPadding, maxColumnCount)
            }
            ContainerType.NARROW -> {
                CarouselNarrow(massOfferViewModel.value, horizontalPadding)
            }
            else -> {}
        }
    }

}
