/*
 * Navigation callbacks for the past offers screen, adding a route to an offer's details.
 */
package com.pelranex.common.offers.viewmodel.pastoffers

import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface PastOffersNavigationDelegate : BaseNavigationDelegate {
    fun navigateToOfferDetails(navigationData: OfferDetailsNavigationData)
}
