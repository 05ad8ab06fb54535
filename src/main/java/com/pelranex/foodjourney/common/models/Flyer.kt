/*
 * Serializable flyer record; its dates stay plain strings, and the nested enum tags it past,
 * current or next.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

@Serializable
data class Flyer(
    val startDate: String,
    val endDate: String,
    val daysUnitAvailability: Int,
    val isLocked: Boolean,
    val type: FlyerType,
    val recipesCount: Int
){
    enum class FlyerType {
        PAST,
        CURRENT,
        NEXT
    }
}
