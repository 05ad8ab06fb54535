/*
 * Serializable product to be matched, with the price kept as text and an optional display name
 * that defaults to null.
 */
package com.pelranex.common.model.voila.matchToVoilaProduct

import kotlinx.serialization.Serializable

@Serializable
data class OriginalProductToMatch(
    val sku: String,
    val igaPrice: String,
    val displayName: String? = null,
    val quantity: Int
)
