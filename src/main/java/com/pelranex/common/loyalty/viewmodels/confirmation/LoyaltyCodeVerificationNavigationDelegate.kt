package com.pelranex.common.loyalty.viewmodels.confirmation

import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

/**
 * Navigation for the code verification screen, reached from card linking.
 */
interface LoyaltyCodeVerificationNavigationDelegate : BaseNavigationDelegate {
    /**
     * Navigates to card editing screen
     * @param navigationData Passes the editing data
     */
    fun navigateToEditCode(navigationData: LoyaltyCardLinkNavigationData)

    /**
     * Closes the screen, optionally passing back a result
     * @param resultKey Passes result name (optional)
     * @param resultSerializedData Passes (optional) serialized result data
     */
    fun close(resultKey: String? = null, resultSerializedData: String? = null)
}
