/*
 * Gives each offer its grid span, computed by computeSpan from the column maximum fixed at
 * construction and that offer's cell type.
 */
package com.pelranex.offers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.pelranex.common.offers.viewmodel.cells.OfferContent

class OffersHomeViewItemSpan(private val maxColumnCount: Int) : (LazyGridItemSpanScope, OfferContent) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, offer: OfferContent): GridItemSpan {
        return GridItemSpan(computeSpan(maxColumnCount, offer.cellType))
    }
}
