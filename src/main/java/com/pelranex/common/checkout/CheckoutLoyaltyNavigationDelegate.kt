/*
 * Navigation contract that lets the checkout loyalty controller open card linking with its
 * navigation data.
 */
package com.pelranex.common.checkout

import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface CheckoutLoyaltyNavigationDelegate: BaseNavigationDelegate {

    fun navigateToLoyaltyCardLinking(navigationData: LoyaltyCardLinkNavigationData)

}
