/*
 * Holds the product quantities of a cart transfer and converts them to and from a JSON string
 * using the default Json instance.
 */
package com.pelranex.common.main.viewmodel

import com.pelranex.common.lists.model.UPCQuantity
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Serializable
data class TransferToCartResult(val products: List<UPCQuantity>) {
    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        fun fromJson(json: String): TransferToCartResult {
            return Json.decodeFromString(json)
        }
    }
}
