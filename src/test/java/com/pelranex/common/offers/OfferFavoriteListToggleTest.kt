/*
 * Tests how the offer repository shows an offer keyword in the favorite shopping list and toggles
 * it. getKeywordInFavoriteListState yields a state stream for each keyword.
 * updateKeywordInFavoriteList first checks that a favorite list exists, then marks the keyword
 * LOADING. It asks the keyword use case to add or remove the keyword, depending on whether it is
 * present, and resolves with the resulting state. The in-memory list holds each change until
 * finish is called, so the tests can see LOADING and the unsettled promise before the outcome.
 */
package com.pelranex.common.offers

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.usecase.ShoppingListKeywordUseCase
import com.pelranex.common.offers.model.OfferInFavoriteListState
import com.pelranex.common.offers.repository.OfferShoppingListRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.reactivestreams.Publisher

class OfferFavoriteListToggleTest {
    /** A favorite list held in memory; add and remove answer only when [finish] is called. */
    private class FavoriteList(hasFavorite: Boolean, vararg keywords: String) : ShoppingListKeywordUseCase {
        /**
         * Read by the repository to decide whether any toggle can happen.
         */
        val exists: BehaviorSubject<Boolean> = Publishers.behaviorSubject(hasFavorite)
        val keywords = keywords.toMutableList()
        /**
         * Holds one subject per keyword, created on first request from the keyword list at that
         * moment; later changes update it, so every stream watching the keyword sees them.
         */
        private val contains = mutableMapOf<String, BehaviorSubject<Boolean>>()
        /**
         * Holds only the latest change; a second change before finish replaces the first.
         */
        var pending: (() -> Unit)? = null
        /**
         * Records each requested change in order, at request time, whether or not it later
         * succeeds.
         */
        val calls = mutableListOf<String>()

        private fun containsSubject(keyword: String) =
            contains.getOrPut(keyword) { Publishers.behaviorSubject(keywords.contains(keyword)) }

        /**
         * On success the keyword list and the keyword's subject are both updated before the
         * promise resolves; on failure neither changes, so the keyword stays as it was.
         */
        private fun change(keyword: String, add: Boolean, fail: Boolean): Promise<ShoppingList> = Promise.create { resolve, reject ->
            calls.add((if (add) "add " else "remove ") + keyword)
            pending = {
                if (fail) {
                    reject(IllegalStateException("offline"))
                } else {
                    if (add) keywords.add(keyword) else keywords.remove(keyword)
                    containsSubject(keyword).value = add
                    resolve(ShoppingList(CartCommon(name = "favorite")))
                }
            }
        }

        /**
         * Read when a change is requested, not when it is finished.
         */
        var failNext = false

        /**
         * Fails if no change was requested yet, since pending is still null then.
         */
        fun finish() = pending!!.invoke()

        override fun favoriteShoppingListExists(): Publisher<Boolean> = exists
        override fun favoriteShoppingListContainsKeyword(keyword: String): ConcretePublisher<Boolean> = containsSubject(keyword)
        override fun addKeywordToFavoriteShoppingList(keyword: String) = change(keyword, true, failNext)
        override fun removeKeywordFromFavoriteShoppingList(keyword: String) = change(keyword, false, failNext)
        /**
         * Members the toggle doesn't use throw, so any call to them fails the test.
         */
        override suspend fun addKeywordsToFavoriteShoppingList(keywords: List<String>): ShoppingList = throw UnsupportedOperationException()
        override fun addKeywordToShoppingList(shoppingListId: String, keyword: String): Promise<ShoppingList> = throw UnsupportedOperationException()
        override fun addKeywordsToShoppingList(shoppingListId: String, keywords: List<String>): Promise<ShoppingList> = throw UnsupportedOperationException()
        override fun editKeywordInShoppingList(shoppingListId: String, oldValue: String, newValue: String): Promise<ShoppingList> = throw UnsupportedOperationException()
        override fun setShoppingListKeywords(shoppingListId: String, keywords: List<String>): Promise<ShoppingList> = throw UnsupportedOperationException()
        override fun moveKeywordInShoppingList(shoppingListId: String, keyword: String, newPosition: Int): Promise<ShoppingList> = throw UnsupportedOperationException()
        override fun removeKeywordFromShoppingList(shoppingListId: String, keyword: String): Promise<ShoppingList> = throw UnsupportedOperationException()
    }

    /**
     * Collects every emitted value into a list that keeps growing after return, so the tests read
     * its last element after each action.
     */
    private fun <T> Publisher<T>.values(): List<T> = mutableListOf<T>().also { list -> subscribe(CancellableManager()) { list.add(it) } }

    /**
     * Returns a reader rather than a value because the promise may settle later. The reader gives
     * "unsettled" until then, the value on success and the error message on failure.
     */
    private fun <T> Promise<T>.outcome(): () -> Any? {
        var result: Any? = "unsettled"
        onSuccess { result = it }.onError { result = it.message }
        return { result }
    }

    /**
     * Apples starts in the list and pears out of it. Removing apples shows LOADING at once and
     * leaves the promise open until finish, after which both the promise and the stream report
     * NOT_IN_LIST. Adding pears goes the other way.
     */
    @Test
    fun togglingAKeywordShowsLoadingThenAddsOrRemovesIt() {
        val repository = OfferShoppingListRepositoryImpl()
        val favorite = FavoriteList(hasFavorite = true, "Apples - Mar 5")
        val apples = repository.getKeywordInFavoriteListState("Apples - Mar 5", favorite).values()
        val pears = repository.getKeywordInFavoriteListState("Pears - Mar 5", favorite).values()
        assertEquals(listOf(OfferInFavoriteListState.IN_LIST), apples)
        assertEquals(listOf(OfferInFavoriteListState.NOT_IN_LIST), pears)

        val removal = repository.updateKeywordInFavoriteList("Apples - Mar 5", favorite).outcome()
        assertEquals(OfferInFavoriteListState.LOADING, apples.last())
        assertEquals("unsettled", removal())
        favorite.finish()
        assertEquals(OfferInFavoriteListState.NOT_IN_LIST, removal())
        assertEquals(OfferInFavoriteListState.NOT_IN_LIST, apples.last())

        val addition = repository.updateKeywordInFavoriteList("Pears - Mar 5", favorite).outcome()
        favorite.finish()
        assertEquals(OfferInFavoriteListState.IN_LIST, addition())
        assertEquals(OfferInFavoriteListState.IN_LIST, pears.last())
        assertEquals(listOf("remove Apples - Mar 5", "add Pears - Mar 5"), favorite.calls)
        assertEquals(listOf("Pears - Mar 5"), favorite.keywords)
    }

    /**
     * Without a favorite list the promise resolves with NO_FAVORITE_LIST, and the use case is
     * never asked to change anything.
     */
    @Test
    fun withoutAFavoriteListNothingChanges() {
        val repository = OfferShoppingListRepositoryImpl()
        val favorite = FavoriteList(hasFavorite = false)

        val result = repository.updateKeywordInFavoriteList("Apples - Mar 5", favorite).outcome()

        assertEquals(OfferInFavoriteListState.NO_FAVORITE_LIST, result())
        assertEquals(emptyList<String>(), favorite.calls)
    }

    /**
     * A failed change rejects with the use case's error and returns the stream from LOADING to its
     * earlier state, here NOT_IN_LIST.
     */
    @Test
    fun aFailedToggleClearsLoadingAndRejects() {
        val repository = OfferShoppingListRepositoryImpl()
        val favorite = FavoriteList(hasFavorite = true).apply { failNext = true }
        val states = repository.getKeywordInFavoriteListState("Apples - Mar 5", favorite).values()

        val result = repository.updateKeywordInFavoriteList("Apples - Mar 5", favorite).outcome()
        assertEquals(OfferInFavoriteListState.LOADING, states.last())
        favorite.finish()

        assertEquals("offline", result())
        assertEquals(OfferInFavoriteListState.NOT_IN_LIST, states.last())
    }
}
