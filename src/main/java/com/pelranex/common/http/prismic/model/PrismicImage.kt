/*
 * Serializable image holder whose url becomes null when the field is absent.
 */
package com.pelranex.common.http.prismic.model

@kotlinx.serialization.Serializable
data class PrismicImage(
    val url: String? = null
)
