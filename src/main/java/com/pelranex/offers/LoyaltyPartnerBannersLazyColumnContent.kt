/*
 * Builds the rows of a lazy list for loyalty partner banners: a leading fixed item, an earn-more
 * title, subtitle and banner list, then a redeem title, subtitle and carousel, a contact-support
 * button and a trailing fixed item. The class is itself a function from LazyListScope to Unit, so
 * an instance can be passed wherever list content is expected, and invoking it registers eight
 * items in a fixed order. Every item reaches the view model through the shared State holder, so
 * reads of its value happen inside item composition rather than once at construction.
 */
package com.pelranex.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerBannersViewModel
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.lightBlue

class LoyaltyPartnerBannersLazyColumnContent(
    private val containerType: ContainerType,
    private val viewModelDelegate: State<LoyaltyPartnerBannersViewModel>,
    private val horizontalPadding: Float,
    private val maxColumnCount: Int,
) : (LazyListScope) -> Unit {
    /**
     * Each scope.item call adds exactly one list entry, so the order of calls here is the order on
     * screen.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ComposableSingletonsLoyaltyPartnerBannersView.lambda_1(this)
        }
        scope.item {
            // The item builders are constructed and then immediately invoked with the item scope
            // as receiver; they get the State itself rather than its current value.
            EarnMoreTitleItem(
                containerType = containerType,
                viewModel = viewModelDelegate,
            )(this)
        }
        scope.item {
            EarnMoreSubtitleItem(
                containerType = containerType,
                viewModel = viewModelDelegate,
            )(this)
        }
        scope.item {
            // horizontalPadding is stored as a Float and converted to dp at each use, for example
            // 16f becomes 16.dp.
            BannerListItem(
                containerType = containerType,
                viewModel = viewModelDelegate,
                horizontalPadding = horizontalPadding.dp,
                maxColumnCount = maxColumnCount
            )(this)
        }
        scope.item {
            RedeemTitleItem(
                containerType = containerType,
                viewModel = viewModelDelegate,
            )(this)
        }
        scope.item {
            // The 24 dp bottom padding separates this subtitle from the carousel item below it.
            VMDText(
                viewModel = viewModelDelegate.value.redeemSubtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                style = BannerTheme.typography.loyaltyLabelMediumRegular,
                color = getSubtitleColor(),
                textAlign = getTextAlignment(containerType),
            )
        }

        scope.item {
            // Only WIDE and NARROW render a carousel; any other ContainerType leaves this item
            // empty, though it still occupies a list entry. Only the wide layout receives
            // maxColumnCount.
            when (containerType) {
                ContainerType.WIDE -> CarouselWide(
                    model = viewModelDelegate.value.redeemBannerList,
                    horizontalPadding = horizontalPadding.dp,
                    maxLoyaltyPartnerColumns = maxColumnCount
                )

                ContainerType.NARROW -> CarouselNarrow(
                    model = viewModelDelegate.value.redeemBannerList,
                    horizontalPadding = horizontalPadding.dp
                )

                else -> {}
            }
        }

        scope.item {
            // Clipping comes before background so the light blue fill follows the 4 dp rounded
            // corners; with the order swapped the fill would keep square corners. The trailing
            // lambda shows the button content's text centred across the full width.
            VMDButton(
                viewModel = viewModelDelegate.value.contactSupportButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.lightBlue),
            ) { content ->
                Text(
                    text = content.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 11.dp),
                    style = BannerTheme.typography.body,
                    textAlign = TextAlign.Center
                )
            }
        }
        scope.item {
            ComposableSingletonsLoyaltyPartnerBannersView.lambda_3(this)
        }
    }
}
