/*
 * Holds one offer's image and alt text, headline, description, call-to-action link with its
 * labels, terms text and a logo flag, for kotlinx serialization.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

@Serializable
data class MassOffer(
    val imageUrl: String,
    val imageAltText: String,
    val headlineText: String,
    val descriptionText: String,
    val ctaUrl: String,
    val ctaLabel: String,
    val ctaAriaLabel: String,
    val tcDescription: String,
    val sceneLogo: Boolean,
)
