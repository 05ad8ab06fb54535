/*
 * Composes a section header grid item from the title and subtitle of the mass offer list view
 * model, read from State during composition so a new value recomposes it.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.pelranex.common.offers.viewmodel.cells.MassOfferContent
import com.pelranex.common.offers.viewmodel.list.OffersHomeListViewModel

class OffersHomeViewSectionHeader(private val horizontalPadding: Dp, private val massOfferViewModel: State<OffersHomeListViewModel<MassOfferContent>>) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // Both texts come from the same State read, and the header fills the row width with equal
        // horizontal padding on each side.
        SectionHeader(
            title = massOfferViewModel.value.title,
            subtitle = massOfferViewModel.value.subtitle,
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding)
        )
    }

}
