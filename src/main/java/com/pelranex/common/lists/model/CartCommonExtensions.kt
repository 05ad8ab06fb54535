/*
 * Extension properties and functions that read a cart's line items, keywords and flags and build
 * changed copies of the cart without mutating it. Reads take items only from the first shipment
 * and the first shipment summary. Every product-changing copy replaces the shipments list with one
 * shipment, built from the first existing shipment or an empty one, so any later shipments are
 * dropped. Floor plan enrichment resolves each item's primary parent category upward to a level-1
 * category, then to the matching root category, and fills in only the item fields that are still
 * null.
 */
package com.pelranex.common.lists.model

import com.pelranex.common.helper.ProductHelper
import com.pelranex.common.model.Locale
import com.pelranex.common.products.model.CategoryCommon
import com.pelranex.common.products.model.CompleteCategoryCommon

val CartCommon.isFavorite: Boolean
    get() = propertyBag?.isActiveShoppingList?.value ?: false

val CartCommon.keywords: List<CartKeyword>
    get() = propertyBag?.keywords ?: listOf()

val CartCommon.products: List<CartLineItem>
    get() = allLineItems

/**
 * all() is true for an empty list, so a cart with no line items counts as having all floor plan
 * orders and, without summaries, as complete.
 */
val CartCommon.hasAllFloorPlanOrders: Boolean
    get() = allLineItems.all { it.propertyBag?.floorPlanOrder != null }

/**
 * Any shipments or summaries after the first are ignored here and in the two helpers below.
 */
val CartCommon.allLineItems: List<CartLineItem>
    get() = shipmentsLineItems + shipmentSummariesLineItems

val CartCommon.shipmentsLineItems: List<CartLineItem>
    get() = if (shipments.isEmpty()) {
        listOf()
    } else {
        shipments[0].lineItems
    }

val CartCommon.isComplete: Boolean
    get() = !isSummary && hasAllFloorPlanOrders

val CartCommon.isSummary: Boolean
    get() = shipmentSummaries.isNotEmpty()

val CartCommon.shipmentSummariesLineItems: List<CartLineItem>
    get() = if (shipmentSummaries.isEmpty()) {
        listOf()
    } else {
        shipmentSummaries[0].lineItems
    }

fun CartCommon.shoppingListItemCount(): Int {
    // Unlike allLineItems, this uses summary items instead of shipment items when a summary
    // exists, never both. Example: summary quantities 2 and 3 plus one keyword give 6.
    val lineItems = shipmentSummaries.firstOrNull()?.lineItems ?: shipments.firstOrNull()?.lineItems
    val lineItemsQuantity = lineItems?.sumOf { it.quantity } ?: 0
    return lineItemsQuantity + keywords.size
}

fun CartLineItem.fullDisplayName(locale: Locale): String {
    // Falls back to the item's own name, then an empty string, so a name is always passed on.
    val displayName = productSummary?.displayName ?: this.productDisplayName ?: ""
    val additionalInformation = productSummary?.propertyBag?.additionalInformation ?: ""
    return ProductHelper.getFullDisplayName(displayName, additionalInformation, locale)
}

fun CartLineItem.size(): String =
    productSummary?.propertyBag?.size ?: this.propertyBag?.productSize ?: ""

/**
 * A blank but non-null summary brand wins over the item's brand and then becomes null, so the
 * item's brand is not tried in that case.
 */
fun CartLineItem.brand(): String? =
    (productSummary?.propertyBag?.brandName ?: this.propertyBag?.productBrandName)?.takeIf { it.isNotBlank() }

fun CartCommon.copyWithKeywords(newKeywords: List<CartKeyword>): CartCommon =
    copy(propertyBag = safePropertyBag.copy(keywords = newKeywords))

fun CartCommon.copyWithIsFavorite(isFavorite: Boolean): CartCommon =
    copy(propertyBag = safePropertyBag.copy(isActiveShoppingList = PropertyBagBooleanValue(isFavorite)))

fun CartCommon.copyWithDisplayName(displayName: String): CartCommon =
    copy(propertyBag = safePropertyBag.copy(displayName = displayName))

/**
 * Removes every line with this id; shipment summaries are left as they are.
 */
fun CartCommon.copyWithoutProduct(productId: String): CartCommon =
    copy(
        shipments = listOf(safeShipment.copy(
            lineItems = safeShipment.lineItems.filter { it.productId != productId }
        ))
    )

/**
 * Every line with this id gets the same quantity; an unknown id yields an unchanged item list.
 */
fun CartCommon.copyWithProductQuantityUpdated(productId: String, quantity: Int): CartCommon =
    copy(
        shipments = listOf(safeShipment.copy(
            lineItems = safeShipment.lineItems.map { lineItem ->
                if (lineItem.productId == productId) {
                    lineItem.copy(quantity = quantity)
                } else {
                    lineItem
                }
            }
        ))
    )

fun CartCommon.copyWithProductAdded(lineItem: CartLineItem, quantity: Int): CartCommon =
    copy(
        shipments = listOf(safeShipment.copyWithProductAdded(lineItem, quantity))
    )

fun CartCommon.copyWithProductsAdded(cartLineItems: List<CartLineItem>): CartCommon =
    copy(
        shipments = listOf(safeShipment.copyWithProductsAdded(cartLineItems))
    )

fun CartCommon.copyWithFloorPlanOrdersAndCategories(
    rootCategories: List<CategoryCommon>,
    completeCategories: List<CompleteCategoryCommon>
): CartCommon =
    copy(
        shipments = listOf(safeShipment.copyWithFloorPlanOrdersAndCategories(rootCategories, completeCategories))
    )

/**
 * Reads both shipment and summary items and adds quantities over duplicate lines.
 */
fun CartCommon.productCount(productId: String): Int =
    products.filter { it.productId == productId }.sumOf { it.quantity }

/**
 * Takes the first matching line's price; 0.0 when the product is absent.
 */
fun CartCommon.productPrice(productId: String): Double =
    products.find { it.productId == productId }?.currentPrice ?: 0.0

private val CartCommon.safePropertyBag: CartPropertyBag
    get() = propertyBag ?: CartPropertyBag()

private val CartCommon.safeShipment: CartShipment
    get() = if (shipments.isEmpty()) CartShipment() else shipments[0]

fun CartShipment.copyWithProductAdded(lineItem: CartLineItem, quantity: Int): CartShipment =
    copy(lineItems = lineItems.addLineItem(lineItem, quantity))

fun CartShipment.copyWithProductsAdded(cartLineItems: List<CartLineItem>): CartShipment =
    copy(lineItems = lineItems.addLineItems(cartLineItems))

/**
 * An item changes only when its primary parent category, a level-1 ancestor and a root category
 * with that id all resolve. Existing values win, and floorPlanOrder falls back to 0 when the root
 * category has none.
 */
private fun CartShipment.copyWithFloorPlanOrdersAndCategories(
    rootCategories: List<CategoryCommon>,
    completeCategories: List<CompleteCategoryCommon>
): CartShipment =
    copy(lineItems = lineItems.map { lineItem ->
        lineItem.propertyBag?.primaryParentCategoryId?.let { primaryParentCategoryId ->
            completeCategories.findCompleteCategory(primaryParentCategoryId)?.let { completeCategory ->
                rootCategories.firstOrNull { it.id == completeCategory.id }?.let { rootCategory ->
                    lineItem.copy(
                        propertyBag = lineItem.propertyBag?.copy(
                            floorPlanOrder = lineItem.propertyBag.floorPlanOrder ?: PropertyBagIntegerValue(rootCategory.floorPlanOrder ?: 0),
                            categoryId = lineItem.propertyBag.categoryId ?: rootCategory.id,
                            categoryDisplayName = lineItem.propertyBag.categoryDisplayName ?: rootCategory.displayName
                        )
                    )
                }
            }
        } ?: lineItem
    })

// Resolves a category to its top-level (level 1) ancestor via the parent item ids.
private fun List<CompleteCategoryCommon>.findCompleteCategory(categoryId: String): CompleteCategoryCommon? =
    find { it.id == categoryId }?.let { findCompleteCategoryByItemId(it.propertyBag?.parentItemId?.value ?: -1) }

/**
 * Walks up by parent item id until a category at level 1 is found. A missing parent maps to -1,
 * which ends the walk with null. Example: item 30 at level 3 has parent 20 at level 2, whose
 * parent 10 is at level 1, so 10 is returned.
 */
private fun List<CompleteCategoryCommon>.findCompleteCategoryByItemId(itemId: Int): CompleteCategoryCommon? =
    if (itemId == -1) {
        null
    } else {
        find { it.propertyBag?.itemId?.value == itemId }?.let { category ->
            if (category.propertyBag?.level?.value == 1) {
                category
            } else {
                findCompleteCategoryByItemId(category.propertyBag?.parentItemId?.value ?: -1)
            }
        }
    }

/**
 * Each added item counts as one unit whatever its own quantity, so adding [A, A] to an empty list
 * gives one line A with quantity 2.
 */
private fun List<CartLineItem>.addLineItems(lineItems: List<CartLineItem>): List<CartLineItem> {
    var newLineItems = this
    for (lineItem in lineItems) {
        newLineItems = newLineItems.addLineItem(lineItem, quantity = 1)
    }
    return newLineItems
}

/**
 * If the product is already present, every matching line's quantity is raised by the given amount.
 * Otherwise a copy with that quantity is appended at the end.
 */
private fun List<CartLineItem>.addLineItem(lineItem: CartLineItem, quantity: Int): List<CartLineItem> =
    firstOrNull { it.productId == lineItem.productId }?.let {
        map { cartLineItem ->
            if (cartLineItem.productId == lineItem.productId)
                cartLineItem.copy(quantity = cartLineItem.quantity + quantity) else cartLineItem
        }
    } ?: plus(lineItem.copy(quantity = quantity))
