/*
 * Reads optional image variants from JSON keys "1x", "2x" and "3x"; any missing key leaves its
 * field null.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrismicResizableImage(
    @SerialName("1x")
    val size: PrismicImage? = null,
    @SerialName("2x")
    val size2x: PrismicImage? = null,
    @SerialName("3x")
    val size3x: PrismicImage? = null,
)
