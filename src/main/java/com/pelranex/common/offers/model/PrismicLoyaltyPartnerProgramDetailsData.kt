/*
 * Carries a loyalty partner program's title, texts, images and call-to-action link as serializable
 * data.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode without error; the two snake_case keys
 * map through SerialName.
 */
@Serializable
data class PrismicLoyaltyPartnerProgramDetailsData(
    val title1: String? = null,
    val description: String? = null,
    val banner: String? = null,
    val image: LoyaltyPrismicImage? = null,
    @SerialName("cta_title")
    val ctaTitle: String? = null,
    @SerialName("cta_web_url")
    val ctaWebUrl: String? = null,
    val icon: LoyaltyPrismicImage? = null,
)
