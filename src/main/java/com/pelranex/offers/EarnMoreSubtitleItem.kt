/*
 * Draws the earn-more subtitle as a full-width lazy list item. Its text comes from the shared
 * banners view model, and its alignment depends on the container type given at construction.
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
 * Internal, so only this module can build it. The State is read on each composition rather than
 * captured once.
 */
internal class EarnMoreSubtitleItem(
    private val containerType: ContainerType,
    private val viewModel: State<LoyaltyPartnerBannersViewModel>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // fillMaxWidth comes before padding, so the 24 dp bottom gap is added inside the
        // full-width bounds. Reading viewModel.value here recomposes the text when the State
        // changes.
        VMDText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            viewModel = viewModel.value.earnMoreSubtitle,
            textAlign = getTextAlignment(containerType),
            color = getSubtitleColor(),
            style = BannerTheme.typography.loyaltyLabelMediumRegular
        )
    }
}
