/*
 * Serializable holder pairing an Int with a "__type" tag, which defaults to "ValueOfInt32".
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PropertyBagIntegerValue(
    val value: Int,
    @SerialName("__type")
    val type: String? = "ValueOfInt32"
)
