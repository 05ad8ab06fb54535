/*
 * Describes the serialized shape of a product's detail properties, mapping each incoming key
 * through @SerialName to a Kotlin property typed by the property-bag value wrappers from the lists
 * model.
 */
package com.pelranex.common.products.model

import com.pelranex.common.lists.model.PropertyBagBooleanValue
import com.pelranex.common.lists.model.PropertyBagIntegerValue
import com.pelranex.common.lists.model.PropertyBagLocalizedStringValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductDetailsPropertyBag(
    @SerialName("Size")
    val size: PropertyBagLocalizedStringValue? = null,
    @SerialName("ShortDescription")
    val shortDescription:  PropertyBagLocalizedStringValue? = null,
    @SerialName("ProductImageFile")
    val productImageFile: String?,
    @SerialName("BrandName")
    val brandName:  PropertyBagLocalizedStringValue? = null,
    @SerialName("ComparisonMeasure")
    val comparisonMeasure:  PropertyBagLocalizedStringValue? = null,
    @SerialName("MadeIn")
    val madeIn: String?,
    @SerialName("IsInFlyerCurrentPeriod")
    val isInFlyerCurrentPeriod: PropertyBagBooleanValue? = null,
    @SerialName("IsNewProduct")
    val isNewProduct: PropertyBagBooleanValue? = null,
    @SerialName("IsWeightedProduct")
    val isWeightedProduct: PropertyBagBooleanValue? = null,
    @SerialName("IsInPromotionCurrentPeriod")
    val isInPromotion: PropertyBagBooleanValue? = null,
    @SerialName("flyerImpactIndCurrentPeriod")
    val flyerImpactIndCurrentPeriod: PropertyBagIntegerValue? = null,
    @SerialName("IsNewPrice")
    val isNewPrice: PropertyBagBooleanValue? = null,
    @SerialName("AvailableOnline")
    val availableOnline: PropertyBagBooleanValue? = null,
    @SerialName("AdditionalInformation")
    val additionalInformation : PropertyBagLocalizedStringValue? = null,
    @SerialName("RawSKU")
    val rawSku : String?
)
