/*
 * Draws one banner of the wide carousel at a fixed width, looked up by its lazy list index.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerBannerViewModel

class CarouselWideItemContent(
    private val items: List<LoyaltyPartnerBannerViewModel>,
    private val itemWidth: Dp,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie in 0 until items.size, or items[index] throws. The lazy layout's item
        // count must therefore match items.
        LoyaltyPartnerBanner(
            modifier = Modifier.width(itemWidth),
            model = items[index]
        )
    }
}
