/*
 * Emits the offer cards into whichever LazyRow or LazyColumn content block calls it.
 */
package com.pelranex.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.pelranex.common.home.viewmodel.HomeLoyaltyContent
import com.pelranex.offers.OfferContentView

/**
 * One offer card per offer of the loyalty block, each itemWidth wide, keyed by the offer's
 * identifier so cards keep their state when the list changes.
 */
internal fun LazyListScope.offersItems(offers: HomeLoyaltyContent.Offers, itemWidth: Dp) {
    // Keys must be unique within the list: two offers with the same identifier make the lazy list
    // throw.
    items(offers.offerList, key = { it.identifier }) { offer ->
        OfferContentView(modifier = Modifier.width(itemWidth), offerContent = offer)
    }
}
