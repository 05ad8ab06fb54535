/*
 * Carries what a product details screen is opened with, as one serializable value.
 */
package com.pelranex.common.productdetails

import com.pelranex.common.model.SectionTypeCommon
import com.pelranex.common.model.dialog.ValidityPeriodCommon
import kotlinx.serialization.Serializable

/**
 * validityPeriod defaults to null, so callers may leave it out.
 */
@Serializable
data class ProductDetailsNavigationData(
    val productId: String,
    val productName: String,
    val sectionType: SectionTypeCommon,
    val origin: ProductDetailsOrigin,
    val validityPeriod: ValidityPeriodCommon? = null
)
