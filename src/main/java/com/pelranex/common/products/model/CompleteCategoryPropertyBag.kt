package com.pelranex.common.products.model

import com.pelranex.common.lists.model.PropertyBagIntegerValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The extra attributes of a category: its item id, its parent's item id and its level in the
 * category tree (1 for a top-level category).
 */
@Serializable
data class CompleteCategoryPropertyBag(
    @SerialName("ItemId")
    val itemId: PropertyBagIntegerValue? = null,
    @SerialName("ItemDiscriminator")
    val itemDiscriminator: String? = null,
    @SerialName("ParentItemId")
    val parentItemId: PropertyBagIntegerValue? = null,
    @SerialName("InternalName")
    val internalName: String? = null,
    @SerialName("Level")
    val level: PropertyBagIntegerValue? = null,
)
