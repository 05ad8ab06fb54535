/*
 * Models a loyalty partner banner decoded with kotlinx.serialization: title text, an image, and
 * primary and secondary calls to action, each with a title, web URL and deep link.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except section defaults to null, so missing keys decode without error, while an
 * absent section makes decoding fail; SerialName maps snake_case keys onto the CTA properties.
 */
@Serializable
data class PrismicLoyaltyPartnerBannerData(
    val title: String? = null,
    val subtitle: String? = null,
    val banner: String? = null,
    val image: LoyaltyPrismicImage? = null,

    @SerialName("primary_cta_title")
    val primaryCtaTitle: String? = null,

    @SerialName("primary_cta_web_url")
    val primaryCtaWebUrl: String? = null,

    @SerialName("primary_cta_deep_link_url")
    val primaryCtaDeepLink: String? = null,

    @SerialName("secondary_cta_title")
    val secondaryCtaTitle: String? = null,

    @SerialName("secondary_cta_deep_link_url")
    val secondaryCtaDeepLink: String? = null,

    @SerialName("secondary_cta_web_url")
    val secondaryCtaWebUrl: String? = null,

    val section: LoyaltyPartnerBannerSection
)
