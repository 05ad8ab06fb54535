/*
 * Wraps a list of PrismicRef entries; decoding needs the refs key, since it has no default.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

@Serializable
data class PrismicRefsResponse(
    val refs: List<PrismicRef>
)
