/*
 * Serializable notice with optional HTML and an image URL stored under the image_url key.
 */
package com.pelranex.common.flyer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CorrectionNotice(
    val html: String? = null,
    @SerialName("image_url") val imageUrl: String? = null
)
