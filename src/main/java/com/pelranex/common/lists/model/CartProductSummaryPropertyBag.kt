/*
 * Holds optional display details for a cart product, which kotlinx.serialization maps from
 * PascalCase keys such as "ProductImageFile" to camelCase properties.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that leaves out any of these keys still decodes;
 * the weighted-product flag is a PropertyBagBooleanValue rather than a Boolean.
 */
@Serializable
data class CartProductSummaryPropertyBag(
    @SerialName("ProductImageFile")
    val productImageFile: String? = null,
    @SerialName("PlanogramCategory")
    val planogramCategory: String? = null,
    @SerialName("IsWeightedProduct")
    val isWeightedProduct: PropertyBagBooleanValue? = null,
    @SerialName("BrandName")
    val brandName: String? = null,
    @SerialName("AdditionalInformation")
    val additionalInformation: String? = null,
    @SerialName("Size")
    val size: String? = null,
)
