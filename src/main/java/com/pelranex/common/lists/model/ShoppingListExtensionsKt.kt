/*
 * Converts a ShoppingList into view data for the list detail screen. Line items are sorted by the
 * chosen option, turned into product rows by productsToViewData, then totalled and grouped into
 * sections. The checked state of each product and keyword is read from key-value storage, under
 * keys that checkedKeyForId builds from the cart name and the id. The transfer action depends on
 * login state, Voila availability and whether any product section exists.
 */
package com.pelranex.common.lists.model

import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge
import com.pelranex.common.extensions.multiLet
import com.pelranex.common.lists.usecase.PriceViewData
import com.pelranex.common.lists.usecase.ProductCategory
import com.pelranex.common.lists.viewmodel.detail.ShoppingListTransferAction
import com.pelranex.common.lists.viewmodel.detail.sortoption.ShoppingListSortOption
import com.pelranex.common.lists.viewmodel.detail.viewdata.ShoppingListDetailKeywordViewData
import com.pelranex.common.lists.viewmodel.detail.viewdata.ShoppingListDetailProductViewData
import com.pelranex.common.lists.viewmodel.detail.viewdata.ShoppingListDetailSectionViewData
import com.pelranex.common.lists.viewmodel.detail.viewdata.ShoppingListDetailViewData
import com.pelranex.common.model.Locale
import com.pelranex.common.model.voila.VoilaAvailability
import com.pelranex.common.model.voila.VoilaAvailabilityType
import com.pelranex.common.resource.CommonImageResource

internal fun ShoppingList.toViewData(
    sortOption: ShoppingListSortOption,
    imageBaseUrl: String?,
    locale: Locale,
    keyValueStorage: SCRATCHKeyValueStorageBridge,
    isLoggedIn: Boolean,
    voilaAvailability: VoilaAvailability
): ShoppingListDetailViewData {
    // STORE_LAYOUT compares floor plan order, and every other option, CATEGORIES included,
    // compares display names. compareValues puts null before any value, so items with no order or
    // no name come first.
    val sortedLineItems = cartCommon.products.sortedWith { lineItem1, lineItem2 ->
        when (sortOption) {
            ShoppingListSortOption.STORE_LAYOUT -> compareValues(
                lineItem1.propertyBag?.floorPlanOrder?.value,
                lineItem2.propertyBag?.floorPlanOrder?.value
            )
            else -> compareValues(
                lineItem1.productSummary?.displayName,
                lineItem2.productSummary?.displayName
            )
        }
    }
    val products =
        productsToViewData(this, sortedLineItems, imageBaseUrl, locale, keyValueStorage)

    // A missing price counts as 0.0. For example, 3 units at 2.5 plus 1 unpriced unit gives 7.5.
    val totalPrice = products.sumOf { it.quantity * (it.price?.currentPrice ?: 0.0) }
    val productsCount = products.sumOf { it.quantity }

    val productsBySection: Map<ProductCategory, List<ShoppingListDetailProductViewData>> =
        if (sortOption == ShoppingListSortOption.CATEGORIES) {
            // mutableMapOf keeps insertion order, so sections follow the order in which each
            // category first appears in the name-sorted list.
            products.groupByTo(mutableMapOf()) { product ->
                product.category.productCategory
            }
        } else {
            // Every other option yields one ALL_PRODUCTS section, or no section for an empty list.
            // An empty map here therefore means the list has no products.
            if (products.isNotEmpty()) mapOf(ProductCategory.ALL_PRODUCTS to products) else emptyMap()
        }

    // totalQuantity adds keywords.size, which counts each keyword entry including duplicates,
    // while the keyword rows below are deduplicated.
    return ShoppingListDetailViewData(
        name = displayName,
        totalPrice = totalPrice,
        totalQuantity = productsCount + keywords.size,
        sections = productsBySection.map { entry ->
            val categoryName =
                entry.value.takeIf { sortOption == ShoppingListSortOption.CATEGORIES }
                    ?.mapNotNull { it.category.name }
                    ?.firstOrNull()
            // Outside CATEGORIES mode the section has no name and uses the all-products icon. In
            // CATEGORIES mode the name is the first non-null category name among its products.
            ShoppingListDetailSectionViewData(
                name = categoryName,
                imageResource = entry.key.takeIf { sortOption == ShoppingListSortOption.CATEGORIES }
                    ?.toImageResource
                    ?: CommonImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT,
                products = entry.value
            )
        },
        keywords = keywords.distinct().map {
            // If storage holds no flag for the keyword, it shows as unchecked.
            ShoppingListDetailKeywordViewData(
                value = it,
                isChecked = keyValueStorage.getBoolean(this.checkedKeyForId(it), false)
            )
        },
        transferAction = when {
            // A Voila transfer takes precedence over a cart transfer. A logged-out user, or a list
            // with no products, gets no action.
            isLoggedIn && voilaAvailability.type != VoilaAvailabilityType.NOT_AVAILABLE && productsBySection.isNotEmpty() -> ShoppingListTransferAction.TRANSFER_TO_VOILA
            isLoggedIn && productsBySection.isNotEmpty() -> ShoppingListTransferAction.TRANSFER_TO_CART
            else -> null
        }
    )
}

/**
 * Rows keep the order of the sorted items. The image file name is lowercased and appended to the
 * base URL with no separator added, and the price is looked up in the list's prices by product id.
 */
private fun productsToViewData(
    shoppingList: ShoppingList,
    lineItems: List<CartLineItem>,
    imageBaseUrl: String?,
    locale: Locale,
    keyValueStorage: SCRATCHKeyValueStorageBridge
): List<ShoppingListDetailProductViewData> =
    lineItems.map { lineItem ->
        ShoppingListDetailProductViewData(
            productId = lineItem.productId,
            imageUrl = multiLet(
                imageBaseUrl,
                lineItem.productSummary?.propertyBag?.productImageFile
            ) { baseUrl, imageFile ->
                baseUrl + imageFile.lowercase()
            },
            brand = lineItem.brand(),
            name = lineItem.fullDisplayName(locale),
            size = lineItem.size(),
            price = PriceViewData.fromPriceResponse(
                shoppingList.prices,
                lineItem.productId
            ),
            quantity = lineItem.quantity,
            isChecked = keyValueStorage.getBoolean(
                shoppingList.checkedKeyForId(lineItem.productId),
                false
            ),
            category = ShoppingListDetailProductViewData.ProductCategoryViewData(
                lineItem.propertyBag?.categoryId?.let {
                    // An item with no category id falls into ALL_PRODUCTS, and its category
                    // display name is kept separately and may be null.
                    ProductCategory.from(it)
                } ?: ProductCategory.ALL_PRODUCTS,
                lineItem.propertyBag?.categoryDisplayName
            )
        )
    }

/**
 * The key is the cart name, an underscore and the id. For example, cart "Weekly" and id "123" give
 * "Weekly_123".
 */
internal fun ShoppingList.checkedKeyForId(id: String) = "${this.cartCommon.name}_$id"
