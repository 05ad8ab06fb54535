/*
 * Composes the offers header grid item from the header State's current value and the container
 * type; reading the State inside composition makes a new value recompose the item.
 */
package com.pelranex.offers

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.header.OffersHeaderViewModel

class OffersHomeViewHeader(
    private val containerType: ContainerType,
    private val headerViewModel: State<OffersHeaderViewModel>
) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        OffersHeaderView(headerViewModel.value, containerType)
    }

}
