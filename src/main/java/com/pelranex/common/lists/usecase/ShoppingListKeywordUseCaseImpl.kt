/*
 * Edits the keyword lists of shopping lists, either a list given by id or the favorite list, whose
 * id is looked up first. Every edit goes through executeOnShoppingList. The repository opens an
 * edit transaction, a block builds a new list from the transaction's list, and the result is
 * committed as an Edit; if the block throws, the transaction is cancelled and the promise
 * rejected. The favorite-list methods resolve the id from the use case's stream and then call the
 * id-based methods. Add, remove and edit record a modify_keyword analytics event once the edit
 * succeeds.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.asConcretePublisher
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.helper.Logger
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.repository.ShoppingListRepository
import kotlinx.coroutines.reactive.awaitFirst
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class ShoppingListKeywordUseCaseImpl(
    private val shoppingListUseCase: ShoppingListUseCase,
    private val shoppingListManagementUseCase: ShoppingListManagementUseCase,
    shoppingListRepository: ShoppingListRepository,
    private val analyticsRepository: AnalyticsRepository
) : ShoppingListKeywordUseCase {

    private val shoppingListRepository = shoppingListRepository

    /**
     * Maps each favorite-list result to whether it holds data.
     */
    override fun favoriteShoppingListExists(): Publisher<Boolean> {
        return shoppingListUseCase.getFavoriteShoppingList().map { result -> result.hasData() }
    }

    /**
     * Gives false both when the result has no value and when the keyword is absent, because the
     * null-safe chain is compared against true.
     */
    override fun favoriteShoppingListContainsKeyword(keyword: String): ConcretePublisher<Boolean> {
        return shoppingListUseCase.getFavoriteShoppingList()
            .map { result -> result.value()?.keywords?.contains(keyword) == true }
            .asConcretePublisher()
    }

    /**
     * Wraps the id stream in a promise. With an id it delegates to addKeywordToShoppingList;
     * otherwise it rejects with the result's error, or a bare Throwable if there is none.
     */
    override fun addKeywordToFavoriteShoppingList(keyword: String): Promise<ShoppingList> {
        return Promise.from(
            shoppingListUseCase.getFavoriteShoppingListId()
        ).onSuccessReturn { result ->
            result.value()?.let { id -> addKeywordToShoppingList(
                id, keyword) } ?:
                Promise.reject(result.error() ?: Throwable())
        }
    }

    override suspend fun addKeywordsToFavoriteShoppingList(keywords: List<String>): ShoppingList {
        // The existence check comes first, so the id is read only when a favorite list is present.
        return if (favoriteShoppingListExists().awaitFirst()) {
            // Skips pending states so that the value or error read next is settled.
            val state = shoppingListUseCase.getFavoriteShoppingListId()
                .filter { !it.isPending() }
                .awaitFirst()
            val favoriteListId = state.value() ?: throw (state.error() ?: Throwable())
            val list = addKeywordsToShoppingList(favoriteListId, keywords).awaitFirst()
            // A null list is reported with the id state's error, or a bare Throwable.
            return list ?: throw (state.error() ?: Throwable())
        } else {
            // No favorite list yet: create the default one, then retry
            shoppingListManagementUseCase.createDefaultShoppingList().onError { throw it }.awaitFirst()
            return addKeywordsToFavoriteShoppingList(keywords)
        }
    }

    /**
     * Resolves the id the same way as the single add, then delegates to
     * removeKeywordFromShoppingList.
     */
    override fun removeKeywordFromFavoriteShoppingList(keyword: String): Promise<ShoppingList> {
        return Promise.from(
            shoppingListUseCase.getFavoriteShoppingListId()
        ).onSuccessReturn { result ->
            result.value()?.let { id -> removeKeywordFromShoppingList(id, keyword) }
                ?: Promise.reject(result.error() ?: Throwable())
        }
    }

    override fun addKeywordToShoppingList(shoppingListId: String, keyword: String): Promise<ShoppingList> {
        return executeOnShoppingList(shoppingListId) { shoppingList ->
            Logger.Lists.printList(shoppingList, "Adding keyword $keyword")
            // Throwing inside the block makes executeOnShoppingList cancel the transaction and
            // reject with this exception.
            if (shoppingList.keywords.contains(keyword)) {
                throw ShoppingListDuplicateKeywordsException()
            }

            // The linked set keeps the existing order and appends the new keyword at the end, e.g.
            // [milk, eggs] plus bread gives [milk, eggs, bread].
            val newKeywords = linkedSetOf<String>()
            newKeywords.addAll(shoppingList.keywords)
            newKeywords.add(keyword)
            shoppingList.copyWithKeywords(newKeywords.toList())
        }.onSuccess {
            analyticsRepository.track(
                "modify_keyword",
                content = "add"
            )
        }
    }

    override fun addKeywordsToShoppingList(shoppingListId: String, keywords: List<String>): Promise<ShoppingList> {
        return executeOnShoppingList(shoppingListId) { shoppingList ->
            val newKeywords = linkedSetOf<String>()
            newKeywords.addAll(shoppingList.keywords)
            newKeywords.addAll(keywords)

            val updatedList = shoppingList.keywords.toMutableList()
            Logger.Lists.printList(shoppingList, "Adding keywords $keywords")

            shoppingList.copyWithKeywords(newKeywords.toList())
        }
    }

    /**
     * Replaces the keywords wholesale, with no duplicate check and no analytics.
     */
    override fun setShoppingListKeywords(shoppingListId: String, keywords: List<String>): Promise<ShoppingList> {
        return executeOnShoppingList(shoppingListId) { shoppingList ->
            shoppingList.copyWithKeywords(keywords)
        }
    }

    override fun removeKeywordFromShoppingList(shoppingListId: String, keyword: String): Promise<ShoppingList> {
        return executeOnShoppingList(shoppingListId) { shoppingList ->
            Logger.Lists.printList(shoppingList, "Removing keyword $keyword")
            // Drops every occurrence of the keyword. An absent keyword yields an unchanged list,
            // which is still committed and tracked.
            val updatedList = shoppingList.keywords.filter { it != keyword }
            shoppingList.copyWithKeywords(updatedList)
        }.onSuccess {
            analyticsRepository.track(
                "modify_keyword",
                content = "remove"
            )
        }
    }

    override fun editKeywordInShoppingList(shoppingListId: String, oldValue: String, newValue: String): Promise<ShoppingList> {
        return executeOnShoppingList(shoppingListId) { shoppingList ->
            Logger.Lists.printList(shoppingList, "Editing keyword $oldValue to $newValue")
            // The index is taken before removal so that newValue lands in the old slot: editing b
            // to x in [a, b, c] gives index 1, then [a, c], then [a, x, c].
            val keywordIndex = shoppingList.keywords.indexOf(oldValue)

            // Rejecting an existing newValue keeps keywords unique. It also rejects an edit where
            // oldValue equals newValue.
            if (shoppingList.keywords.contains(newValue)) {
                throw RuntimeException("Cannot update list keywords with existing value")
            }

            val updatedItems = arrayListOf<String>()
            updatedItems.addAll(shoppingList.keywords)
            updatedItems.remove(oldValue)
            updatedItems.add(keywordIndex, newValue)

            shoppingList.copyWithKeywords(updatedItems)
        }.onSuccess {
            analyticsRepository.track(
                "modify_keyword",
                content = "edit"
            )
        }
    }

    override fun moveKeywordInShoppingList(shoppingListId: String, keyword: String, newPosition: Int): Promise<ShoppingList> {
        return executeOnShoppingList(shoppingListId) { shoppingList ->
            Logger.Lists.printList(shoppingList, "Moving keyword $keyword to $newPosition")

            // newPosition indexes the list after removal, so moving a to 2 in [a, b, c] gives [b,
            // c], then [b, c, a]. A position outside 0 to the reduced size throws, and the
            // transaction is cancelled.
            val newList = arrayListOf<String>()
            newList.addAll(shoppingList.keywords)
            newList.remove(keyword)
            newList.add(newPosition, keyword)

            shoppingList.copyWithKeywords(newList)
        }
    }

    /**
     * Each opened transaction ends either executed or cancelled. The catch covers throws from both
     * the block and executeTransaction, and both paths cancel before rejecting with the caught
     * exception.
     */
    private fun executeOnShoppingList(shoppingListId: String, block: (ShoppingList) -> ShoppingList): Promise<ShoppingList> {
        return shoppingListRepository.startEditTransaction(shoppingListId).onSuccessReturn { shoppingListTransaction ->
            try {
                val newShoppingList = block(shoppingListTransaction.shoppingList)
                shoppingListRepository.executeTransaction(ShoppingListTransactionData.Edit(shoppingListTransaction, newShoppingList))
            } catch (e: Exception) {
                shoppingListRepository.cancelTransaction(shoppingListTransaction)
                Promise.reject(e)
            }
        }
    }
}
