/*
 * Carries out shopping-list transactions for anonymous users on the device: each operation builds
 * its result from the transaction data it receives, with no remote call. Refresh, edit and delete
 * pass data through or resolve Unit. Create, add-product and bulk-add-with-details return modified
 * copies of the carried cart. Completing a list is the only step that waits on other data, the
 * product categories, and bulk add without details is refused.
 */
package com.pelranex.common.lists.repository.transactions

import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.model.copyWithFloorPlanOrdersAndCategories
import com.pelranex.common.lists.model.copyWithProductAdded
import com.pelranex.common.lists.model.copyWithProductsAdded
import com.pelranex.common.lists.repository.ShoppingListDataSource
import com.pelranex.common.products.repository.ProductCategoryRepository
import com.pelranex.common.products.usecases.toLineItemDetail
import kotlinx.coroutines.reactive.asPublisher

class AnonymousTransactionExecutor(
    private val categoryRepository: ProductCategoryRepository,
    crashReportingService: CrashReportingServiceBridge
) : TransactionExecutor {

    /**
     * Logged once per instance, so crash reports show that anonymous lists were in use.
     */
    init {
        crashReportingService.log("Using anonymous shopping lists.")
    }

    /**
     * There is no server copy to pull from, so refresh completes immediately and leaves the data
     * source untouched.
     */
    override fun refresh(shoppingListDataSource: ShoppingListDataSource): Promise<Unit> = Promise.resolve(Unit)

    /**
     * The edited list is treated as final and returned unchanged.
     */
    override fun executeEditTransaction(transactionData: ShoppingListTransactionData.Edit): Promise<CartCommon> =
        Promise.resolve(transactionData.updatedShoppingList.cartCommon)

    override fun executeDeleteTransaction(transactionData: ShoppingListTransactionData.Delete): Promise<Unit> =
        Promise.resolve(Unit)

    /**
     * The list name becomes its id because nothing else assigns one: a new list named "Weekly"
     * comes back with id "Weekly", so two lists with the same name get the same id.
     */
    override fun executeCreateTransaction(transactionData: ShoppingListTransactionData.Create): Promise<CartCommon> {
        return with(transactionData.newShoppingList.cartCommon) {
            Promise.resolve(copy(id = name))
        }
    }

    override fun executeAddProductTransaction(transactionData: ShoppingListTransactionData.AddProduct): Promise<CartCommon> =
        when {
            else -> Promise.resolve(
                transactionData.transaction.shoppingList.cartCommon.copyWithProductAdded(
                    transactionData.cartLineItem,
                    transactionData.quantity
                )
            )
        }

    /**
     * Always rejects. Only the details variant below is handled here, because it carries product
     * details that are turned into line items using the given locale.
     */
    override fun executeBulkAddProducts(transactionData: ShoppingListTransactionData.BulkAddProducts): Promise<CartCommon> {
        return Promise.reject(Throwable("Cannot use executeBulkAddProducts in anonymous mode"))
    }

    override fun executeBulkAddProductsWithDetails(transactionData: ShoppingListTransactionData.BulkAddProductsWithDetails): Promise<CartCommon> =
        Promise.resolve(
            transactionData.transaction.shoppingList.cartCommon.copyWithProductsAdded(
                transactionData.productList.map { productDetail ->
                    productDetail.toLineItemDetail(transactionData.locale)
                }
            )
        )

    /**
     * Waits for the root and complete category streams to yield values, then copies the cart
     * through copyWithFloorPlanOrdersAndCategories, with the pair's first value as the root
     * categories and its second as the complete categories.
     */
    override fun executeCompleteTransaction(transactionData: ShoppingListTransactionData.Complete): Promise<CartCommon> =
        Promise.from(
            safeCombine(
                categoryRepository.rootCategories().asPublisher().filterValue(),
                categoryRepository.completeCategories().asPublisher().filterValue()
            )
        ).onSuccessReturn { pair ->
            Promise.resolve(
                transactionData.transaction.shoppingList.cartCommon.copyWithFloorPlanOrdersAndCategories(
                    rootCategories = pair.first,
                    completeCategories = pair.second
                )
            )
        }

    override fun executeEditMultipleTransaction(transactionData: ShoppingListTransactionData.EditMultiple): Promise<List<CartCommon>> {
        return Promise.resolve(transactionData.shoppingListsUpdated.map { it.cartCommon })
    }
}
