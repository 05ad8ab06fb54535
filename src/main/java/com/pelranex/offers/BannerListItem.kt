/*
 * Renders the loyalty partner banner list as one lazy list item, choosing a wide or narrow
 * carousel from the container type fixed at construction.
 */
package com.pelranex.offers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerBannersViewModel

class BannerListItem(
    private val containerType: ContainerType,
    private val horizontalPadding: Dp,
    private val maxColumnCount: Int,
    private val viewModel: State<LoyaltyPartnerBannersViewModel>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading viewModel.value during composition makes the carousel recompose when the State
        // gets a new view model. Container types other than WIDE and NARROW render nothing.
        when (containerType) {
            // Only the wide carousel gets maxColumnCount, as its cap on partner columns.
            ContainerType.WIDE -> CarouselWide(
                model = viewModel.value.earnMoreBannerList,
                horizontalPadding = horizontalPadding,
                maxLoyaltyPartnerColumns = maxColumnCount,
            )
            ContainerType.NARROW -> CarouselNarrow(
                model = viewModel.value.earnMoreBannerList,
                horizontalPadding = horizontalPadding,
            )
            else -> {
            }
        }
    }
}
