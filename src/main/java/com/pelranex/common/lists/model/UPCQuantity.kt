/*
 * Serializable pairing of a UPC string with an integer quantity; the empty companion object lets
 * code elsewhere declare companion extensions.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

@Serializable
data class UPCQuantity(
    val upc: String,
    val quantity: Int,
) {
    companion object
}
