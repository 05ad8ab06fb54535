/*
 * Holds the named properties of a cart line item for kotlinx.serialization, mapping each
 * serialized key, including dotted keys such as "Product.Size", to a nullable property. Flag and
 * order values use the property bag wrapper types rather than plain Boolean or Int.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property but isWeightedProduct defaults to null, so absent keys decode as null; under
 * default Json settings a missing "Product.IsWeightedProduct" key fails decoding, and constructor
 * calls must pass that argument.
 */
@Serializable
data class CartLineItemPropertyBag(

	@SerialName("CustomerId")
	val customerId: String? = null,

	@SerialName("Scope")
	val scope: String? = null,

	@SerialName("Substitution")
	val substitution: String? = null,

	@SerialName("CustomerNote")
	val customerNote: String? = null,

	@SerialName("CartName")
	val cartName: String? = null,

	@SerialName("PrimaryParentCategoryId")
	val primaryParentCategoryId: String? = null,

	@SerialName("IsAgeVerificationRequired")
	val isAgeVerificationRequired: PropertyBagBooleanValue? = null,

	@SerialName("IncludeCustomProductAttributes")
	val includeCustomProductAttributes: PropertyBagBooleanValue? = null,

	@SerialName("FullDisplayName")
	val fullDisplayName: String? = null,

	@SerialName("Product.ProductImageFile")
	val productImageFile: String? = null,

	@SerialName("Product.PlanogramCategory")
	val productPlanogramCategory: String? = null,

	@SerialName("Product.IsWeightedProduct")
	val isWeightedProduct: PropertyBagBooleanValue?,

	@SerialName("Product.BrandName")
	val productBrandName: String? = null,

	@SerialName("Product.AdditionalInformation")
	val productAdditionalInformation: String? = null,

	@SerialName("Product.Size")
	val productSize: String? = null,

	@SerialName("FloorplanOrder")
	val floorPlanOrder : PropertyBagIntegerValue? = null,

	@SerialName("CategoryId")
	val categoryId: String? = null,

	@SerialName("CategoryDisplayName")
	val categoryDisplayName: String? = null

	)
