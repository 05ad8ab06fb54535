/*
 * Kotlinx-serializable enum with two constants.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LoyaltyPartnerBannerSection {
    /**
     * SerialName makes these encode and decode as "Earn" and "Redeem", not the constant names.
     */
    @SerialName("Earn")
    EARN,
    @SerialName("Redeem")
    REDEEM
}
