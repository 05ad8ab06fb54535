/*
 * Maps a cart's property bag to and from PascalCase keys with kotlinx.serialization. Every field
 * is nullable and defaults to null, so keys missing from a payload decode to null and callers may
 * set only the fields they need. Flag-like fields use PropertyBagBooleanValue instead of Boolean,
 * and keywords are handled by CartKeywordSerializer.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName strings, not the property names, fix the wire keys. For example, displayName
 * reads "ShoppingListDisplayName", so renaming a property is harmless, but editing a SerialName
 * string changes which key is read and written.
 */
@Serializable
data class CartPropertyBag(
    @SerialName("IsActiveShoppingList")
    val isActiveShoppingList: PropertyBagBooleanValue? = null,
    @SerialName("Keywords")
    @Serializable(with = CartKeywordSerializer::class)
    val keywords: List<CartKeyword>? = null,
    @SerialName("OrderNote")
    val orderNote: String? = null,
    @SerialName("ShoppingListDisplayName")
    val displayName: String? = null,
    @SerialName("Scope")
    val scope: String? = null,
    @SerialName("FidelityCardNumber")
    val fidelityCardNumber: String? = null,
    @SerialName("HaveLineItemsBeenRemoved")
    val haveLineItemsBeenRemoved: PropertyBagBooleanValue? = null,
    @SerialName("GiftOfTheWeek")
    val giftOfTheWeek: String? = null,
    @SerialName("GiftOfTheWeekType")
    val giftOfTheWeekType: String? = null,
    @SerialName("IncludeCustomProductAttributes")
    val includesCustomProductAttributes: PropertyBagBooleanValue? = null,
    @SerialName("HadMultipleShipments")
    val hadMultipleShipments: PropertyBagBooleanValue? = null,
    @SerialName("HadMultiplePayments")
    val hadMultiplePayments: PropertyBagBooleanValue? = null,
    @SerialName("IsFirstCreditCardPayment")
    val isFirstCreditCardPayment: PropertyBagBooleanValue? = null,
    @SerialName("GiftOfTheWeekCouponNumber")
    val giftOfTheWeekCouponNumber: String? = null,
    @SerialName("GiftOfTheWeekMinimalAmount")
    val giftOfTheWeekMinimalAmount: String? = null,
    @SerialName("CommunicationLanguage")
    val communicationLanguage: String? = null,
    @SerialName("OrderType")
    val orderType: String? = null,
    @SerialName("IsPriorityOrder")
    val isPriorityOrder: PropertyBagBooleanValue? = null,
    @SerialName("PickerId")
    val pickerId: String? = null,
    @SerialName("AutoRemoveOnOrder")
    val autoRemoveOnOrder: PropertyBagBooleanValue? = null

)
