/*
 * Category record for kotlinx.serialization in which every field may be null; floorPlanOrder uses
 * the serialized key floorplanOrder.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryCommon(
    val id: String?,
    val displayName: String?,
    val internalName: String?,

    @SerialName("floorplanOrder")
    val floorPlanOrder: Int?
)
