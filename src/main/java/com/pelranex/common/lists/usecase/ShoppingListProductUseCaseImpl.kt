/*
 * Adds products to shopping lists, removes them and changes their quantities, then reports each
 * change to analytics. Every change runs the same way: the repository opens a transaction, the
 * code builds the matching transaction data and executes it, and analytics are sent only after
 * that promise succeeds. Add paths first fetch the current locale for the transaction data. Edit
 * paths rebuild the list from the transaction's snapshot. The favorite-list methods look up the
 * favorite list id first, and addOrUpdateProductQuantityInList picks among the add, update and
 * remove methods.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.analytics.Screen
import com.pelranex.common.analytics.toEcommerceProduct
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransaction
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.model.UPCQuantity
import com.pelranex.common.lists.model.copyWithProductQuantityUpdated
import com.pelranex.common.lists.model.copyWithoutProduct
import com.pelranex.common.lists.model.productCount
import com.pelranex.common.lists.model.productPrice
import com.pelranex.common.lists.model.products
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.repository.LocaleRepository
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation creates a new instance for each injection, so the class keeps no state
 * of its own between callers.
 */
@Factory
class ShoppingListProductUseCaseImpl(
    private val shoppingListRepository: ShoppingListRepository,
    private val localeRepository: LocaleRepository,
    private val shoppingListUseCase: ShoppingListUseCase,
    private val analyticsRepository: AnalyticsRepository
) :
    ShoppingListProductUseCase {

    /**
     * The caller receives the ShoppingList resolved by executeTransaction. The onSuccess block
     * only sends analytics, after the add has succeeded.
     */
    override fun addProductToList(
        cartLineItem: CartLineItem,
        shoppingListId: String,
        quantity: Int,
        screen: Screen
    ): Promise<ShoppingList> {
        return shoppingListRepository.startAddProductTransaction(shoppingListId)
            .onSuccessReturn { transaction ->
                Promise.from(localeRepository.currentLocale()).onSuccessReturn { locale ->
                    println("ShoppingLists - Adding product ${cartLineItem.productId} to list $shoppingListId, quantity = $quantity")
                    shoppingListRepository.executeTransaction(
                        ShoppingListTransactionData.AddProduct(
                            transaction, cartLineItem, quantity, locale
                        )
                    )
                }.onSuccess {
                    // This event carries the unit price and the added quantity.
                    analyticsRepository.track(
                            "add_to_wishlist",
                            quantity = quantity.toLong(),
                            price = cartLineItem.currentPrice,
                            itemId = cartLineItem.productId
                    )
                    // The ecommerce value is the line total, so 3 units at 2.5 report 7.5.
                    analyticsRepository.trackEcommerce(
                        "add_to_wishlist",
                        quantity * cartLineItem.currentPrice,
                        screen,
                        listOf(cartLineItem.toEcommerceProduct(quantity))
                    )
                }
            }
    }

    override fun removeProductFromList(
        shoppingListId: String,
        productId: String
    ): Promise<ShoppingList> {
        // Edit transactions carry the list as it was before the change. Both removal and quantity
        // updates rely on this snapshot to rebuild the list and to compute analytics deltas.
        return shoppingListRepository.startEditTransaction(shoppingListId)
            .onSuccessReturn { transaction ->
                println("ShoppingLists - Removing product $productId from list $shoppingListId")

                // The new list comes from the pre-edit snapshot with the product dropped. The
                // snapshot itself is left as it is, so tracking can still read the old count.
                val shoppingList = ShoppingList(
                    transaction.shoppingList.cartCommon.copyWithoutProduct(productId)
                )

                shoppingListRepository.executeTransaction(
                    ShoppingListTransactionData.Edit(transaction, shoppingList)
                ).onSuccess {
                    // A new quantity of 0 makes tracking report the whole previous count as
                    // removed. For example, 4 units in the list gives remove_item_list with
                    // quantity 4.
                    trackProductQuantityChange(transaction, productId, 0)
                }
            }
    }

    override fun updateProductQuantity(
        shoppingListId: String,
        productId: String,
        quantity: Int
    ): Promise<ShoppingList> {
        return shoppingListRepository.startEditTransaction(shoppingListId)
            .onSuccessReturn { transaction ->
                println("ShoppingLists - Update product $productId quantity ($quantity) in list $shoppingListId")

                // Only the targeted product's quantity changes. The rest of the snapshot is
                // carried over.
                val shoppingList = ShoppingList(
                    transaction.shoppingList.cartCommon.copyWithProductQuantityUpdated(
                        productId,
                        quantity
                    )
                )

                shoppingListRepository.executeTransaction(
                    ShoppingListTransactionData.Edit(transaction, shoppingList)
                ).onSuccess {
                    // Tracking compares this quantity with the snapshot's count, so it reports the
                    // difference rather than the absolute quantity.
                    trackProductQuantityChange(transaction, productId, quantity)
                }
            }
    }

    override fun addProductsToFavoriteShoppingList(products: List<UPCQuantity>): Promise<ShoppingList> {
        // The favorite id arrives as a data state. A missing value rejects with the state's error,
        // or with a bare Throwable if there is none, so no transaction is started.
        return Promise.from(shoppingListUseCase.getFavoriteShoppingListId())
            .onSuccessReturn { dataState ->
                dataState.value
                    ?.let { shoppingListRepository.startBulkAddProductsTransaction(it) }
                    ?: Promise.reject(dataState.error() ?: Throwable())
            }
            .onSuccessReturn { transaction ->
                Promise.from(localeRepository.currentLocale())
                    .onSuccessReturn { locale ->
                        println("ShoppingLists - Adding products (${products.size}) to favorite list")
                        // All requested UPC quantities go into one bulk transaction, together with
                        // the current locale.
                        shoppingListRepository.executeTransaction(
                            ShoppingListTransactionData.BulkAddProducts(
                                transaction, locale, products
                            )
                        )
                    }
                    .onSuccess {
                        // Track the added products once the complete list has loaded
                        Promise.from(
                            shoppingListUseCase.getCompleteShoppingList(it.shoppingListId)
                                .filter { !it.isPending() }
                        ).onSuccess {
                            // If the loaded list has no value or no products, nothing is tracked.
                            // The bulk add has still succeeded.
                            it.value?.cartCommon?.products?.let {
                                // Requested entries are keyed by UPC and matched against each list
                                // product's sku. If two requests share a UPC, associateBy keeps
                                // the later one.
                                val skuToUPQ = products.associateBy { it.upc }
                                it
                                    .filter { skuToUPQ.containsKey(it.sku) }
                                    .forEach {
                                        // The quantity comes from the request, while the price and
                                        // item id come from the loaded list product.
                                        analyticsRepository.track(
                                            "add_to_wishlist",
                                            quantity = (skuToUPQ[it.sku]?.quantity ?: 0).toLong(),
                                            price = it.listPrice,
                                            itemId = it.productId
                                        )
                                    }
                            }
                        }
                    }
            }
    }

    override fun updateProductQuantityInFavoriteList(
        cartLineItem: CartLineItem,
        quantity: Int,
        screen: Screen
    ): Promise<ShoppingList> {
        // Resolves the favorite list id the same way as the bulk add, then hands off to
        // addOrUpdateProductQuantityInList using the line item's product id.
        return Promise.from(shoppingListUseCase.getFavoriteShoppingListId())
            .onSuccessReturn {
                // Converts the data state into a resolved id, or into a rejection carrying the
                // state's error.
                it.value?.let {
                    Promise.resolve(it)
                } ?: Promise.reject(it.error() ?: Throwable())
            }.onSuccessReturn { shoppingListId ->
                addOrUpdateProductQuantityInList(
                    shoppingListId,
                    cartLineItem.productId,
                    quantity,
                    cartLineItem,
                    screen
                )
            }
    }

    override fun addOrUpdateProductQuantityInList(
        shoppingListId: String,
        productId: String,
        quantity: Int,
        cartLineItem: CartLineItem,
        screen: Screen
    ): Promise<ShoppingList> {
        // Pending states are skipped, so the contains check runs against a loaded list or an error
        // state, never a loading one.
        return Promise.from(shoppingListUseCase.getShoppingList(shoppingListId).filter { !it.isPending() })
            .onSuccessReturn { dataState ->
                dataState.value?.let {
                    Promise.resolve(it)
                } ?: Promise.reject(dataState.error() ?: Throwable())
            }.onSuccessReturn { shoppingList ->
                if (shoppingList.containsProduct(productId)) {
                    // For a product already in the list, a quantity of 0 means removal.
                    if (quantity == 0) {
                        removeProductFromList(shoppingList.shoppingListId, productId)
                    } else {
                        updateProductQuantity(shoppingList.shoppingListId, productId, quantity)
                    }
                } else {
                    // Products not yet in the list go through the add transaction, which also
                    // sends the ecommerce event.
                    addProductToList(cartLineItem, shoppingList.shoppingListId, quantity, screen)
                }
            }
    }

    /**
     * Sends a single event for the change in count. For example, going from 2 to 5 sends
     * add_to_wishlist with 3, going from 4 to 1 sends remove_item_list with 3, and an equal count
     * sends nothing.
     */
    private fun trackProductQuantityChange(
        edit: ShoppingListTransaction.Edit,
        productId: String,
        newQuantity: Int
    ) {
        // The count and price are read from the pre-edit snapshot, not from the list that was just
        // saved.
        val productQuantity = edit.shoppingList.cartCommon.productCount(productId)
        val productPrice = edit.shoppingList.cartCommon.productPrice(productId)
        if (newQuantity > productQuantity) {
            analyticsRepository.track(
                    "add_to_wishlist",
                    quantity = (newQuantity - productQuantity).toLong(),
                    price = productPrice,
                    itemId = productId
            )
        } else if (newQuantity < productQuantity) {
            analyticsRepository.track(
                    "remove_item_list",
                    quantity = (productQuantity - newQuantity).toLong(),
                    price = productPrice,
                    itemId = productId
            )
        }
    }
}
