/*
 * Declares the navigation the loyalty card linking flow needs: besides the base delegate's
 * actions, a move to code verification with its data.
 */
package com.pelranex.common.loyalty.viewmodels.linking

import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface LoyaltyCardLinkingNavigationDelegate : BaseNavigationDelegate {

    /**
     * Navigates to card validation screen
     */
    fun navigateToCodeVerification(navigationData: CodeValidationNavigationData)

}
