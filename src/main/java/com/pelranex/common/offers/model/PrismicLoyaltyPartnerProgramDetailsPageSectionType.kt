/*
 * Names the two section kinds; each @SerialName sets the JSON string that decodes to that
 * constant.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PrismicLoyaltyPartnerProgramDetailsPageSectionType {
    @SerialName("partner_program_details")
    PROGRAM_DETAILS,
    @SerialName("partner_detail_programs_image_carousel")
    IMAGE_CAROUSEL
}
