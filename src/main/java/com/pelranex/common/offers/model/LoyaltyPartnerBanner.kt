package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

/**
 * Partner banner card.
 *
 * Carries an optional title, subtitle and image plus up to two CTAs; each CTA
 * has a title, a web URL and a deeplink. [section] tells which banner slot the
 * card belongs to.
 */
@Serializable
data class LoyaltyPartnerBanner(
    val id: String,
    val title: String? = null,
    val subtitle: String? = null,
    val image: LoyaltyPrismicImage? = null,
    val primaryCtaTitle: String? = null,
    val primaryCtaWebUrl: String? = null,
    val primaryCtaDeeplink: String? = null,
    val secondaryCtaTitle: String? = null,
    val secondaryCtaWebUrl: String? = null,
    val secondaryCtaDeeplink: String? = null,
    val section: LoyaltyPartnerBannerSection,
)
