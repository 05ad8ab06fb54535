/*
 * Serializable container for a partner program's title, description, image and call-to-action
 * link, decoded with kotlinx.serialization.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding still succeeds when any key is absent.
 */
@Serializable
data class LoyaltyPartnerProgramDetails(
        val title: String? = null,
        val description: String? = null,
        val image: LoyaltyPrismicImage? = null,
        val ctaTitle: String? = null,
        val ctaWebUrl: String? = null
)
