/*
 * Draws the earn-more title as a full-width lazy list item. Its text is earnMoreTitle from the
 * banners view model, and its alignment depends on the container type.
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
 * Public, unlike the subtitle and redeem title items. It uses the same title color and XLarge
 * label style as the redeem title.
 */
class EarnMoreTitleItem(
    private val containerType: ContainerType,
    private val viewModel: State<LoyaltyPartnerBannersViewModel>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Here padding comes before fillMaxWidth, the reverse of the other two items. The bottom
        // gap is 8 dp, smaller than the subtitle's 24 dp. Reading viewModel.value recomposes the
        // text on State change.
        VMDText(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            viewModel = viewModel.value.earnMoreTitle,
            color = getTitleColor(),
            textAlign = getTextAlignment(containerType),
            style = BannerTheme.typography.loyaltyLabelXLarge,
        )
    }
}
