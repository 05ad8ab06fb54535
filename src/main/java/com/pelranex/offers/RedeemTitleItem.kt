/*
 * Draws the redeem title as a full-width lazy list item. It shares the earn-more title's color,
 * style and 8 dp gap, but reads redeemTitle from the view model.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerBannersViewModel
import com.pelranex.common.ui.theme.BannerTheme

/**
 * Internal, like the subtitle item, so only this module builds it.
 */
internal class RedeemTitleItem(
    private val containerType: ContainerType,
    private val viewModel: State<LoyaltyPartnerBannersViewModel>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Alignment follows the container type, so it matches the earn-more items built with the
        // same type. Reading viewModel.value recomposes on State change.
        VMDText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            viewModel = viewModel.value.redeemTitle,
            color = getTitleColor(),
            textAlign = getTextAlignment(containerType),
            style = BannerTheme.typography.loyaltyLabelXLarge,
        )
    }
}
