/*
 * Top-level decoded response holding the wrapped curated lists under results.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PrismicCuratedListsResponse(
    val results: List<PrismicCuratedListWrapper>
)
