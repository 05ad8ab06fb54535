/*
 * Holds a page's sections, decoded from the JSON key "body"; a missing key leaves the list null.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrismicLoyaltyPartnerProgramDetailsPageData(
    @SerialName("body")
    val sections: List<PrismicLoyaltyPartnerProgramDetailsPageSection>? = null,
)
