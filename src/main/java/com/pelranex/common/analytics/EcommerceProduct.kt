/*
 * Describes a product for ecommerce events and converts it into a parameter map, or builds it from
 * a cart line item. Every field is optional, so callers fill in only what they know.
 */
package com.pelranex.common.analytics

import com.pelranex.common.extensions.putNonNull
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.brand
import com.pelranex.common.lists.model.fullDisplayName
import com.pelranex.common.model.Locale

data class EcommerceProduct(
    val id: String? = null,
    val name: String? = null,
    val category: String? = null,
    val variant: String? = null,
    val brand: String? = null,
    val price: Double? = null,
    val quantity: Int? = null
)

fun EcommerceProduct.toMap(): Map<String, Any> = buildMap {
    putNonNull("item_id", id)
    /**
     * Text fields are cut to the Firebase MAX_PARAMETER_LENGTH, so long values are shortened
     * rather than sent whole; id is not cut.
     */
    putNonNull("item_name", name?.take(FirebaseAnalyticsTracker.MAX_PARAMETER_LENGTH))
    putNonNull("item_category", category?.take(FirebaseAnalyticsTracker.MAX_PARAMETER_LENGTH))
    putNonNull("item_variant", variant?.take(FirebaseAnalyticsTracker.MAX_PARAMETER_LENGTH))
    putNonNull("item_brand", brand?.take(FirebaseAnalyticsTracker.MAX_PARAMETER_LENGTH))
    putNonNull("price", price)
    putNonNull("quantity", quantity)
}

/**
 * Maps [CartLineItem] to [EcommerceProduct].
 *
 * @return The mapped [EcommerceProduct]
 */
fun CartLineItem.toEcommerceProduct() : EcommerceProduct {
    // Delegates to the overload below, using the line item's own quantity.
    return toEcommerceProduct(quantity)
}

/**
 * Maps [CartLineItem] to [EcommerceProduct], overriding the quantity.
 *
 * @return The mapped [EcommerceProduct]
 */
fun CartLineItem.toEcommerceProduct(quantity: Int) =
    EcommerceProduct(
        id = productId,
        name = fullDisplayName(Locale.EN),
        category = propertyBag?.categoryDisplayName,
        brand = brand(),
        price = currentPrice,
        quantity = quantity
    )
