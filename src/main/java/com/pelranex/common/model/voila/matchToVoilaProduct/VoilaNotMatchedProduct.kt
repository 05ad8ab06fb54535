/*
 * Serializable unmatched product keyed by rawSku; its price and name may be missing and then
 * decode as null.
 */
package com.pelranex.common.model.voila.matchToVoilaProduct

import kotlinx.serialization.Serializable

/**
 * A product of the list that Voila does not sell.
 */
@Serializable
data class VoilaNotMatchedProduct(
    val rawSku: String,
    val sourcePrice: String? = null,
    val displayName: String? = null
) {
    val identifier: String get() = rawSku
}
