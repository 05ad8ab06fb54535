/*
 * Serializable banner entry pairing an id with optional data, null when absent.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

@Serializable
data class PrismicHomeBanner(
    val id: String,
    val data: HomeBanner? = null
)
