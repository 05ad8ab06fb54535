/*
 * Carries one product's serialized details; every field has a default, so absent keys decode to
 * null, 0.0, false or an empty list.
 */
package com.pelranex.common.products.model

import com.pelranex.common.lists.model.LocalizableString
import com.pelranex.common.lists.model.ProductPriceEntry
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductDetails(
    val id: String? = null,
    val propertyBag: ProductDetailsPropertyBag? = null,
    @SerialName("listPrice")
    val price: Double = 0.0,
    val primaryParentCategoryId: String? = null,
    val displayName: LocalizableString? = null,
    val active: Boolean = false,
    val prices: List<ProductPriceEntry> = emptyList(),
    val sku: String? = null,
)
