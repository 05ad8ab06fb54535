/*
 * Immutable display state for the boot error screen: its text, whether to hide the loyalty
 * identity, and that identity when it is shown.
 */
package com.pelranex.common.appbootfailed

import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData

data class AppBootErrorViewData(
        val title: String,
        val description: String,
        val isLoyaltyIdentityHidden: Boolean,
        val loyaltyIdentityViewData: LoyaltyIdentityViewData.Value?,
)
