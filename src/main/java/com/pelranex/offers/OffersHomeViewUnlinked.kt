/*
 * Composes the unlinked offers grid item from the unlinked view model State's current value, so a
 * new value recomposes the item.
 */
package com.pelranex.offers

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.pelranex.common.offers.viewmodel.unlinked.OffersUnlinkedViewModel

class OffersHomeViewUnlinked(
    private val unlinkedView: State<OffersUnlinkedViewModel>
) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        OffersUnlinkedView(unlinkedView.value)
    }

}
