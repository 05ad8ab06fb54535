/*
 * Wraps promotion descriptions; PromotionDescriptionListSerializer handles its encoding and
 * decoding instead of generated code.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

@Serializable(with = PromotionDescriptionListSerializer::class)
data class PromotionDescriptionList(
    val items: List<PromotionDescription>
)
