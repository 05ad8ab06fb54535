/*
 * Serializable wrapper holding a results list of PrismicHomeBanner; having no default, decoding
 * requires that field.
 */
package com.pelranex.common.http.prismic.model

@kotlinx.serialization.Serializable
data class PrismicHomeBannersResponse(
    val results: List<PrismicHomeBanner>
)
