/*
 * Turns a stored shopping list into a completed and priced list, delivered as reactive data
 * states. Each request watches the repository's shopping lists, picks the one with the given id,
 * and passes it through completeListIfNeeded and then addPricesIfNeeded. A shared boolean lock
 * stops a second completion from starting while one is running. Failures in completion or pricing
 * fall back to the list as it was. Several ids are completed strictly one after another.
 */
package com.pelranex.common.lists.repository.refresh

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapToDataState
import com.dralanor.trikot.datasources.extensions.switchMapDataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.stateDataData
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.concurrent.setOrThrow
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.repository.CompleteShoppingListRepository
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.lists.repository.prices.PriceRepository
import com.pelranex.common.repository.LocaleRepository
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Registered as a Koin single instance, so completionLock is shared by every caller of this
 * repository.
 */
@Single
internal class CompleteShoppingListRepositoryImpl(
    private val shoppingListRepository: ShoppingListRepository,
    private val priceRepository: PriceRepository,
    private val localeRepository: LocaleRepository
) : CompleteShoppingListRepository {
    // Set while a complete transaction is running so only one runs at a time
    private val completionLock = AtomicReference(false)

    override fun getCompleteShoppingList(shoppingListId: String): Publisher<DataState<ShoppingList, Throwable>> {
        return completeShoppingList(shoppingListId)
    }

    /**
     * The ids are copied because completeNextList removes items from its list, so the caller's
     * list stays untouched. An empty id list gives a data state holding an empty list.
     */
    override fun getCompleteShoppingLists(shoppingListIds: List<String>): Publisher<DataState<List<ShoppingList>, Throwable>> {
        return completeNextList(shoppingListIds.toMutableList(), mutableListOf()).map { completeShoppingLists ->
            stateDataData(completeShoppingLists)
        }
    }

    // Completes the lists one after another, collecting the results in doneList
    private fun completeNextList(todoList: MutableList<String>, doneList: MutableList<ShoppingList>): Promise<List<ShoppingList>> {
        return if (todoList.isEmpty()) {
            Promise.resolve(doneList)
        } else {
            val listId = todoList.removeFirst()
            // Waits for the first non-pending state; a list that produces no data rejects the promise.
            Promise.from(completeShoppingList(listId).filter { it !is DataState.Pending }.first()).onSuccessReturn { state ->
                state.value()?.let { list ->
                    doneList += list
                    // The next id starts only after the current one has produced a list, so
                    // completions never overlap here.
                    completeNextList(todoList, doneList)
                } ?: Promise.reject<List<ShoppingList>>(Throwable())
            }
        }
    }

    /**
     * Forces a completion even when the list is already complete. The promise resolves with Unit
     * on the first non-pending state, whether that state is data or error.
     */
    override fun refresh(shoppingListId: String): Promise<Unit> {
        return Promise.from(completeShoppingList(shoppingListId, true).filter { it !is DataState.Pending }.first()).onSuccessReturn { Promise.resolve(Unit) }
    }

    /**
     * A missing list, or a repository state without a value, becomes an error state. The second
     * distinctUntilChanged stops completion from running again when other lists change but this
     * one stays equal.
     */
    private fun completeShoppingList(shoppingListId: String, forceRefresh: Boolean = false): Publisher<DataState<ShoppingList, Throwable>> {
        return shoppingListRepository.shoppingLists.distinctUntilChanged().map { shoppingListsState ->
            shoppingListsState.value()?.firstOrNull { it.shoppingListId == shoppingListId }?.let { DataState.data<ShoppingList, Throwable>(it) }
                ?: DataState.error(Throwable())
        }.distinctUntilChanged().switchMapDataState { shoppingList ->
            completeListIfNeeded(shoppingList, forceRefresh).onSuccessReturn { list ->
                addPricesIfNeeded(list)
            }.mapToDataState()
        }
    }

    private fun completeListIfNeeded(shoppingList: ShoppingList, forceRefresh: Boolean): Promise<ShoppingList> {
        // Completion runs only when the lock is free and the list is either incomplete or forced.
        // Otherwise the list is returned unchanged.
        return if (!completionLock.value && (!shoppingList.isComplete || forceRefresh)) {
            completionLock.compareAndSet(false, true)

            // Starting the transaction, reading the locale or executing it may fail, and any such
            // error resolves with the original list.
            shoppingListRepository.startCompleteTransaction(shoppingList.shoppingListId).onSuccessReturn { transaction ->
                Promise.from(localeRepository.currentLocale()).onSuccessReturn { locale ->
                    shoppingListRepository.executeTransaction(ShoppingListTransactionData.Complete(transaction, locale))
                }
            }.onErrorReturn { Promise.resolve(shoppingList) }.finally {
                // Clears the lock after success or failure so a later emission can complete again.
                completionLock.setOrThrow(false)
            }
        } else {
            Promise.resolve(shoppingList)
        }
    }

    /**
     * A pricing failure resolves with the unpriced list, so the stream still emits data.
     */
    private fun addPricesIfNeeded(shoppingList: ShoppingList): Promise<ShoppingList> {
        return Promise.from(priceRepository.getPricesForProducts(shoppingList.productIds)).onSuccessReturn { prices ->
            Promise.resolve(shoppingList.copyWithPrices(prices))
        }.onErrorReturn { Promise.resolve(shoppingList) }
    }
}
