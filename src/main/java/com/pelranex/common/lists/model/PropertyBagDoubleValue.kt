/*
 * Serializable holder pairing a Double with a "__type" tag, which defaults to "ValueOfDouble".
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PropertyBagDoubleValue(
    val value: Double,
    @SerialName("__type")
    val type: String? = "ValueOfDouble"
)
