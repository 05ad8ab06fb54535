/*
 * Serializable collect and delivery flags, plus a brand that may be null.
 */
package com.pelranex.common.model.voila

import kotlinx.serialization.Serializable

@Serializable
data class VoilaDeliverability(
    val collectable: Boolean,
    val deliverable: Boolean,
    val brand: String?
)
