/*
 * Carries what a product row displays: identity, names, origin category, brand, format, prices,
 * promotion flag, cart and list button states, and its cart line item.
 */
package com.pelranex.common.products.usecases

import com.pelranex.common.lists.model.CartLineItem

data class ProductViewData(
    val id: String,
    val imageUrl: String?,
    val name: String?,
    val shortName: String?,
    val madeInType: ProductMadeInType?,
    val brand: String?,
    val format: String?,
    val prices: ProductPricesViewData?,
    val isInPromotion: Boolean,
    val cartButtonState: ProductButtonState,
    val listButtonState: ProductButtonState,
    val internalCartLineItem: CartLineItem,
)
