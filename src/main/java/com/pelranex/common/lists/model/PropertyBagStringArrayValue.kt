package com.pelranex.common.lists.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** `__type = "ValueOfString[]"` — array string properties. */
@Serializable
data class PropertyBagStringArrayValue(
    val value: List<String>?,
    @SerialName("__type") val type: String? = "ValueOfString[]"
)
