/*
 * Pairs a curated list id with its optional raw data, null when omitted.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PrismicCuratedListWrapper(
    val id: String,

    val data: PrismicCuratedListRaw? = null
)
