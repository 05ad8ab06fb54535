/*
 * Carries out shopping list transactions for a logged-in user by calling the backend cart API
 * directly. Each transaction type maps to one or more API calls, and the promise resolves with the
 * cart the backend returns. `refresh` waits for the current locale, fetches every list for it and
 * passes them to the data source's `saveRefreshResult`. Responses from the bulk-add and complete
 * calls are unwrapped to their cart. Editing several lists is done one list at a time through
 * `updateNextList`.
 */
package com.pelranex.common.lists.repository.transactions

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.http.overture.OvertureCartApi
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.model.UPCQuantity
import com.pelranex.common.lists.repository.ShoppingListDataSource
import com.pelranex.common.lists.repository.logValue
import com.pelranex.common.lists.repository.logValues
import com.pelranex.common.repository.LocaleRepository

internal class LoggedInTransactionExecutor(
    private val overtureCartApi: OvertureCartApi,
    private val localRepository: LocaleRepository,
    internal val crashReportingService: CrashReportingServiceBridge
) : TransactionExecutor {
    /**
     * Logged once for each executor that is created.
     */
    init {
        crashReportingService.log("Using logged in shopping lists.")
    }

    override fun refresh(shoppingListDataSource: ShoppingListDataSource): Promise<Unit> {
        // The backend fetch is chained on the locale promise, so no request starts until a locale
        // value arrives.
        return Promise.from(localRepository.currentLocale()).onSuccessReturn { locale ->
            crashReportingService.log("Fetching shopping lists from backend")
            overtureCartApi.getShoppingLists(locale).onSuccessReturn { cartList ->
                crashReportingService.log("Got shopping lists from backend: ${cartList.logValues}")
                shoppingListDataSource.saveRefreshResult(cartList)
            }
        }
    }

    override fun executeEditTransaction(transactionData: ShoppingListTransactionData.Edit): Promise<CartCommon> {
        crashReportingService.log("Updating backend shopping list: ${transactionData.updatedShoppingList.logValue}")
        // Edit and Create both use `putShoppingList`; the cart returned by the backend, not the
        // local copy, is the result.
        return overtureCartApi.putShoppingList(cart = transactionData.updatedShoppingList.cartCommon)
            .onSuccess {
                crashReportingService.log("Received updated shopping list from backend: ${it.logValue}")
            }
    }

    override fun executeDeleteTransaction(transactionData: ShoppingListTransactionData.Delete): Promise<Unit> {
        // The whole cart of the transaction's list is sent to identify what to delete; the result
        // carries no data.
        return overtureCartApi.deleteShoppingList(transactionData.transaction.shoppingList.cartCommon)
    }

    override fun executeCreateTransaction(transactionData: ShoppingListTransactionData.Create): Promise<CartCommon> {
        return overtureCartApi.putShoppingList(cart = transactionData.newShoppingList.cartCommon)
    }

    override fun executeAddProductTransaction(transactionData: ShoppingListTransactionData.AddProduct): Promise<CartCommon> {
        return overtureCartApi.addProductToShoppingList(
            transactionData.transaction.shoppingList.cartCommon,
            transactionData.cartLineItem.productId,
            transactionData.quantity,
            transactionData.locale
        )
    }

    override fun executeBulkAddProducts(transactionData: ShoppingListTransactionData.BulkAddProducts): Promise<CartCommon> {
        return overtureCartApi.bulkAddProductsToShoppingList(
            transactionData.transaction.shoppingList.cartCommon,
            transactionData.locale,
            transactionData.productList
        ).onSuccessReturn {
            // Only `updatedCart` from the bulk-add response is passed on to the caller.
            Promise.resolve(it.updatedCart)
        }
    }

    override fun executeBulkAddProductsWithDetails(transactionData: ShoppingListTransactionData.BulkAddProductsWithDetails): Promise<CartCommon> {
        return overtureCartApi.bulkAddProductsToShoppingList(
            transactionData.transaction.shoppingList.cartCommon,
            transactionData.locale,
            transactionData.productList.mapNotNull { item ->
                item.sku?.let {
                    // Items with no sku are dropped and each remaining item is added with quantity
                    // 1; for three items where one sku is null, two `UPCQuantity` entries of 1 are
                    // sent.
                    UPCQuantity(upc = it, quantity = 1)
                }
            }
        ).onSuccessReturn {
            Promise.resolve(it.updatedCart)
        }
    }

    override fun executeCompleteTransaction(transactionData: ShoppingListTransactionData.Complete): Promise<CartCommon> {
        return overtureCartApi.getCompleteShoppingList(
            transactionData.transaction.shoppingList.cartCommon,
            transactionData.locale
        ).onSuccessReturn {
            // The complete call's response is unwrapped to its `shoppingList` cart.
            Promise.resolve(it.shoppingList)
        }
    }

    override fun executeEditMultipleTransaction(transactionData: ShoppingListTransactionData.EditMultiple): Promise<List<CartCommon>> {
        // `toMutableList` gives `updateNextList` its own list to consume, so the transaction's
        // list is not emptied.
        return updateNextList(transactionData.shoppingListsUpdated.toMutableList(), mutableListOf())
    }

    // Sends the lists one at a time, collecting each updated cart before moving on.
    internal fun updateNextList(
        todoList: MutableList<ShoppingList>,
        doneList: MutableList<CartCommon>
    ): Promise<List<CartCommon>> {
        // This is the end of the recursion. An empty input resolves at once with an empty list.
        return if (todoList.isEmpty()) {
            Promise.resolve(doneList)
        } else {
            val shoppingList = todoList.removeFirst()
            overtureCartApi.putShoppingList(cart = shoppingList.cartCommon).onSuccessReturn { updatedCart ->
                doneList.add(updatedCart)
                // The next put starts only from the success handler, so a failed put leaves the
                // remaining lists unsent.
                updateNextList(todoList, doneList)
            }
        }
    }
}
