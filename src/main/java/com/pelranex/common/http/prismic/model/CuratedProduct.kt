/*
 * Serializable product entry; upc is required, and an absent name decodes to null.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

@Serializable
data class CuratedProduct(
    val upc: String,
    val name: String? = null
)
