/*
 * Lists the actions the offers home screen asks its host to perform. These cover reading and
 * setting screen brightness, and opening the explore-more and past-offers screens. They also open
 * offer or mass-offer details and start loyalty code verification or card linking, each of which
 * takes its own navigation data type.
 */
package com.pelranex.common.offers.viewmodel

import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsNavigationData
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface OffersHomeNavigationDelegate : BaseNavigationDelegate {
    /**
     * shouldKeepScreenOn defaults to false, so a call that passes only a brightness does not ask
     * to keep the screen on.
     */
    fun updateScreenBrightness(brightness: Float, shouldKeepScreenOn: Boolean = false)
    fun currentScreenBrightness(): Float

    fun navigateToOffersExploreMore()

    fun navigateToPastOffers()

    fun navigateToMassOfferDetails(navigationData: MassOfferDetailsNavigationData)

    fun navigateToOfferDetails(navigationData: OfferDetailsNavigationData)

    fun navigateToLoyaltyCodeVerification(navigationDataForResult: CodeValidationNavigationData)

    fun navigateToLoyaltyCardLinking(navigationData: LoyaltyCardLinkNavigationData)
}
