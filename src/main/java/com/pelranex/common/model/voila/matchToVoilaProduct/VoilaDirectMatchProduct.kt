/*
 * Serializable record pairing a raw SKU with its mapped id, plus a quantity and an optional
 * display name that defaults to null.
 */
package com.pelranex.common.model.voila.matchToVoilaProduct

import kotlinx.serialization.Serializable

@Serializable
data class VoilaDirectMatchProduct (
    val rawSku: String,
    val mappedId: String,
    val displayName: String? = null,
    val quantity: Int
)
