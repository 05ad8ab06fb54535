/*
 * Models one cart line item and converts it to and from JSON with the default kotlinx Json
 * instance, where only productId is required when decoding.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Serializable
data class CartLineItem(
    val catalogId: String? = null,
    val defaultListPrice: Double = 0.0,
    val listPrice: Double = 0.0,
    val currentPrice: Double = 0.0,
    val productSummary: CartProductSummary? = null,
   val placedQuantity: Int = 0,
    val shipmentId: String? = null,
    val discountAmount: Double = 0.0,
    val total: Double = 0.0,
    val sku: String? = null,
    val totalWithoutDiscount: Double = 0.0,
    val status: String? = null,
    val discounts: List<CartDiscount>? = null,
    val additionalFees: List<CartAdditionalFees>? = null,
    val additionalFeeAmount: Double = 0.0,
    val productId: String,
    val giftWrap: Boolean = false,
    val giftMessage: String? = null,
    val quantity: Int = 0,
    val variantId: String? = null,
    val placedPrice: Double = 0.0,
    val id: String? = null,
    val propertyBag: CartLineItemPropertyBag? = null,
    val productDisplayName:String?=null
){
    /**
     * Default Json settings leave out properties still at their defaults, such as a quantity of 0
     * or a null sku.
     */
    fun toJson(): String = Json.encodeToString(this)
    companion object{
        // Throws a SerializationException if productId is missing or the text has keys not
        // declared here.
        fun fromJson(json:String) = Json.decodeFromString<CartLineItem>(json)
    }

}
