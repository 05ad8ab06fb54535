/*
 * Diet choices encoded by SerialName identifier; key repeats that identifier and sfmcValue gives
 * an optional label.
 */
package com.pelranex.common.recipes.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DietCommon(val key: String, val sfmcValue: String?) {
    @SerialName("")
    NONE("", null),

    @SerialName("90D7B3AD-69A6-4109-B369-409D4A4A35BE")
    FLEXITARIAN("90D7B3AD-69A6-4109-B369-409D4A4A35BE", "Flexitarian"),

    @SerialName("EC21E510-BC94-4229-83FC-05326C5A82A5")
    VEGETARIAN("EC21E510-BC94-4229-83FC-05326C5A82A5", "Vegetarian")
}
