package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

/**
 * One banner promotion document; a missing data field decodes as null and the document is skipped.
 */
@Serializable
data class PrismicBannerPromotion(
    val id: String? = null,
    val data: BannerPromotion? = null
)
