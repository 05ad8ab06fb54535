/*
 * Converts shared category models to core types through their builders, copying each field and
 * nested value and substituting defaults for some absent ones.
 */
@file:JvmName("AndroidProductCategoryRepositoryBackBridgeKt")

package com.pelranex.bridge

import com.pelranex.common.products.model.CategoryCommon
import com.pelranex.common.products.model.CompleteCategoryCommon
import com.pelranex.common.products.model.CompleteCategoryPropertyBag
import com.pelranex.model.Category
import com.pelranex.model.CategoryImpl
import com.pelranex.model.CompleteCategory
import com.pelranex.model.CompleteCategoryImpl

fun CategoryCommon.toCore(): Category {
    return CategoryImpl.builder()
        .displayName(displayName)
        .floorPlanOrder(floorPlanOrder ?: 0)
        .internalName(internalName)
        .id(id)
        .build()
}

fun CompleteCategoryCommon.toCore(): CompleteCategory {
    return CompleteCategoryImpl.builder()
        .displayName(displayName?.toCoreType())
        .definitionName(definitionName)
        .created(created)
        .lastModified(lastModified)
        .lastModifiedBy(lastModifiedBy)
        .sequenceNumber(sequenceNumber ?: 0)
        .catalogId(catalogId)
        .includeInSearch(includeInSearch ?: false)
        .id(id)
        .propertyBag(propertyBag?.toCore())
        .build()
}

fun CompleteCategoryPropertyBag.toCore(): CompleteCategory.PropertyBag {
    // Each nested id and level is converted with toCoreType only when present and is otherwise
    // passed to the builder as null.
    return CompleteCategoryImpl.PropertyBagImpl.builder()
        .itemId(itemId?.toCoreType())
        .itemDiscriminator(itemDiscriminator)
        .parentItemId(parentItemId?.toCoreType())
        .internalName(internalName)
        .level(level?.toCoreType())
        .build()
}
