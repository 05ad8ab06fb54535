package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so even an empty object decodes.
 */
@Serializable
data class PrismicRef(
    val id: String? = null,
    val ref: String? = null,
    // `isMasterRef` in the Prismic JSON indicates the master ref; default to false if missing
    val isMasterRef: Boolean = false
)
