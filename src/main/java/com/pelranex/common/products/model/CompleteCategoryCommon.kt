/*
 * Holds one catalog category record for kotlinx.serialization, and every field is nullable, so a
 * null value for any key is accepted.
 */
package com.pelranex.common.products.model

import com.pelranex.common.lists.model.LocalizableString
import kotlinx.serialization.Serializable

/**
 * No field has a default, so a key missing from the input fails decoding unless the Json
 * configuration treats it as null.
 */
@Serializable
data class CompleteCategoryCommon(
    val displayName: LocalizableString?,
    val definitionName: String?,
    val created: String?,
    val lastModified: String?,
    val lastModifiedBy: String?,
    val sequenceNumber: Int?,
    val catalogId: String?,
    val includeInSearch: Boolean?,
    val id: String?,
    val propertyBag: CompleteCategoryPropertyBag?,
)
