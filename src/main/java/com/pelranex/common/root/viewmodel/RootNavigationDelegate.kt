/*
 * Adds opening and closing of the landscape loyalty card details to the base navigation actions.
 */
package com.pelranex.common.root.viewmodel

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface RootNavigationDelegate : BaseNavigationDelegate {
    fun navigateToLandscapeLoyaltyCardDetails()
    fun closeLandscapeLoyaltyCardDetails()
}
