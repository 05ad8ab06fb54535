/*
 * Serializable holder pairing a LocalizableString with a "__type" tag, which defaults to
 * "ValueOfLocalizedString" when none is given.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PropertyBagLocalizedStringValue(
    // This class is for "localized string" 😀

    val value: LocalizableString,
    @SerialName("__type")
    val type: String? = "ValueOfLocalizedString"
)
