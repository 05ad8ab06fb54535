/*
 * Fills a lazy row with one OfferContentView per entry of content.offerList, giving each cell a
 * width chosen by its cell type.
 */
package com.pelranex.home

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelranex.common.home.viewmodel.HomeLoyaltyContent
import com.pelranex.common.offers.viewmodel.cells.OfferCellType
import com.pelranex.offers.OfferContentView

// Row content of the loyalty offers: double-span cells take the given width, others a fixed one.
internal class OffersViewLazyRowLambda(
    private val content: HomeLoyaltyContent.Offers,
    private val doubleSpanWidth: Float
): Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val offerList = content.offerList
        // With key set to null, Compose keys items by position, and the contentType lambda returns
        // null for every index, so all cells share one content type.
        lazyRow.items(count = offerList.size, key = null, contentType = { _ -> null }, itemContent = { index: Int ->
            val offer = offerList[index]
            val modifier = Modifier.width(if (offer.cellType == OfferCellType.DOUBLE_SPAN) {
                // doubleSpanWidth is read as dp, so a value of 350f gives a 350.dp cell.
                doubleSpanWidth.dp
            } else {
                175.dp
            })
            OfferContentView(modifier, offer)
        })
    }
}
