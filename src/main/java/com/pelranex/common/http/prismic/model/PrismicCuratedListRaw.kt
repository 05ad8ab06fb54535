package com.pelranex.common.http.prismic.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Raw representation of a Prismic curated list as delivered by the API.
 * Only the UPC list is required; all other fields are optional.
 */
@Serializable
data class PrismicCuratedListRaw(
    val name: String? = null,
    val image: PrismicImage? = null,
    @SerialName("sponsor_logo") val sponsorLogo: PrismicImage? = null,
    @SerialName("deep_link_identifier") val deepLinkIdentifier: String? = null,
    @SerialName("deep_link_url") val shareableUrl: String? = null,
    @SerialName("upcs") val upcList: List<UpcEntry>
)
