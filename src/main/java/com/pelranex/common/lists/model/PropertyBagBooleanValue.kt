/*
 * Serializable boolean value whose JSON "__type" tag defaults to "ValueOfBoolean" and may be null.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PropertyBagBooleanValue(
    val value: Boolean,
    @SerialName("__type") val type: String? = "ValueOfBoolean"
)
