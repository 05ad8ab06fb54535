/*
 * Holds a product's attributes as decoded by kotlinx.serialization, with each property bound to an
 * exact source key through its SerialName. Plain text attributes decode as String, while flags,
 * the flyer impact value and the three category levels use the PropertyBag wrapper types from the
 * lists model. Promotion descriptions are decoded only through PromotionDescriptionListSerializer.
 */
package com.pelranex.common.products.model

import com.pelranex.common.lists.model.PropertyBagBooleanValue
import com.pelranex.common.lists.model.PropertyBagIntegerValue
import com.pelranex.common.lists.model.PropertyBagStringArrayValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input leaves its field null instead
 * of failing decoding. Keys are matched exactly, including the lowercase
 * flyerImpactIndCurrentPeriod. Some property names differ from their keys, such as isWeighted for
 * IsWeightedProduct and rawSku for RawSKU.
 */
@Serializable
data class ProductPropertyBag(
    @SerialName("DisplayName")
    val displayName: String? = null,
    @SerialName("FullDisplayName")
    val fullDisplayName: String? = null,
    @SerialName("Size")
    val size: String? = null,
    @SerialName("BrandName")
    val brandName: String? = null,
    @SerialName("ComparisonMeasure")
    val comparisonMeasure: String? = null,
    @SerialName("IsWeightedProduct")
    val isWeighted: PropertyBagBooleanValue? = null,
    @SerialName("ProductImageFile")
    val productImageFile: String? = null,
    @SerialName("MadeIn")
    val madeIn: String? = null,
    @SerialName("IsInFlyerCurrentPeriod")
    val isInFlyerCurrentPeriod: PropertyBagBooleanValue? = null,
    @SerialName("IsNewProduct")
    val isNewProduct: PropertyBagBooleanValue? = null,
    @SerialName("IsInPromotionCurrentPeriod")
    val isInPromotion: PropertyBagBooleanValue? = null,
    @SerialName("flyerImpactIndCurrentPeriod")
    val flyerImpactIndCurrentPeriod: PropertyBagIntegerValue? = null,
    @SerialName("IsNewPrice")
    val isNewPrice: PropertyBagBooleanValue? = null,

    @SerialName("CategoryLevel1DisplayName")
    val categoryLevel1DisplayName: PropertyBagStringArrayValue? = null,
    @SerialName("CategoryLevel2DisplayName")
    val categoryLevel2DisplayName: PropertyBagStringArrayValue? = null,
    @SerialName("CategoryLevel3DisplayName")
    val categoryLevel3DisplayName: PropertyBagStringArrayValue? = null,

    @SerialName("CategoryLevel1")
    val categoryLevel1: PropertyBagStringArrayValue? = null,
    @SerialName("CategoryLevel2")
    val categoryLevel2: PropertyBagStringArrayValue? = null,
    @SerialName("CategoryLevel3")
    val categoryLevel3: PropertyBagStringArrayValue? = null,

    @SerialName("RawSKU")
    val rawSku: String? = null,

    @SerialName("PromotionDescription")
    @Serializable(with = PromotionDescriptionListSerializer::class)
    val promotionDescriptions: PromotionDescriptionList? = null
)
