/*
 * Serializable date held as a plain string, with a nullable "__type" tag that defaults to
 * "ValueOfString".
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PropertyBagDateValue(
    val value: String,
    @SerialName("__type") val type: String? = "ValueOfString"
)
