/*
 * Wraps a banner promotion cell as a grid item: each composition passes the stored cell content
 * and horizontal padding unchanged to BannerPromotionView.
 */
package com.pelranex.offers

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.pelranex.common.bannerpromotions.model.BannerPromotionCellContent
import com.pelranex.offers.bannerpromotion.BannerPromotionView

class OffersHomeViewBannerPromotion(
    private val bannerPromotionCellContent: BannerPromotionCellContent,
    private val horizontalPadding: Dp
) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        BannerPromotionView(bannerPromotionCellContent, horizontalPadding)
    }

}
