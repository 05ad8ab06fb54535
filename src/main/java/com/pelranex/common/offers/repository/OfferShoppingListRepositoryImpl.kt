/*
 * Shows and toggles an offer keyword's presence in the favorite shopping list, with a loading
 * state during each toggle. The update path marks the keyword in the shared loadingKeywords
 * subject before reading and changing the list, and clears it when the change settles. Every
 * stream from getKeywordInFavoriteListState reports LOADING in the meantime, and as a single
 * instance this list is shared by all callers.
 */
package com.pelranex.common.offers.repository

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.usecase.ShoppingListKeywordUseCase
import com.pelranex.common.offers.model.OfferInFavoriteListState

import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class OfferShoppingListRepositoryImpl : OfferShoppingListRepository {
    // Keywords whose favorite list update is in progress
    private val loadingKeywords: BehaviorSubject<List<String>> = Publishers.behaviorSubject(listOf<String>())

    override fun getKeywordInFavoriteListState(
        keyword: String,
        shoppingListKeywordUseCase: ShoppingListKeywordUseCase
    ): Publisher<OfferInFavoriteListState> {
        // List membership and the loading list are combined. LOADING is checked first, so a
        // keyword being toggled shows LOADING whatever its membership.
        return shoppingListKeywordUseCase.favoriteShoppingListContainsKeyword(keyword)
            .distinctUntilChanged()
            .safeCombine(loadingKeywords)
            .distinctUntilChanged()
            .map  { (keywordInList, loadingKeywords)->
                when {
                    loadingKeywords.contains(keyword) -> OfferInFavoriteListState.LOADING
                    keywordInList -> OfferInFavoriteListState.IN_LIST
                    else -> OfferInFavoriteListState.NOT_IN_LIST
                }
            }
    }

    override fun updateKeywordInFavoriteList(
        keyword: String,
        shoppingListKeywordUseCase: ShoppingListKeywordUseCase
    ): Promise<OfferInFavoriteListState> {
        // With no favorite list, the call resolves NO_FAVORITE_LIST at once and never marks the
        // keyword as loading.
        return Promise.from(shoppingListKeywordUseCase.favoriteShoppingListExists()).onSuccessReturn {hasFavoriteShoppingList->
            if (!hasFavoriteShoppingList) {
                Promise.resolve(OfferInFavoriteListState.NO_FAVORITE_LIST)
            } else {
                addLoadingKeyword(keyword)
                // Reads the current membership and flips it: a present keyword is removed
                // (NOT_IN_LIST) and an absent one is added (IN_LIST).
                Promise.from(shoppingListKeywordUseCase.favoriteShoppingListContainsKeyword(keyword))
                    .onSuccessReturn { isKeywordInList ->
                        if (isKeywordInList) {
                            shoppingListKeywordUseCase.removeKeywordFromFavoriteShoppingList(keyword)
                                .onSuccessReturn {
                                    Promise.resolve(OfferInFavoriteListState.NOT_IN_LIST)
                                }
                        } else {
                            shoppingListKeywordUseCase.addKeywordToFavoriteShoppingList(keyword)
                                .onSuccessReturn { Promise.resolve(OfferInFavoriteListState.IN_LIST) }
                        }
                    }
                    .onErrorReturn {
                        // The loading mark is cleared on both outcomes, so the keyword does not
                        // stay LOADING after a failed read or change; the error is then passed on.
                        removeLoadingKeyword(keyword)
                        Promise.reject(it)
                    }
                    .onSuccessReturn {
                        removeLoadingKeyword(keyword)
                        Promise.resolve(it)
                    }
            }
        }
    }

    private fun addLoadingKeyword(keyword: String) {
        val keywords = loadingKeywords.value ?: listOf()
        // A fresh list is emitted each time. Adding the same keyword twice keeps two entries, and
        // removeLoadingKeyword drops only one, so the keyword shows LOADING until both toggles
        // settle.
        val newKeywords = ArrayList(keywords)
        newKeywords.add(keyword)
        loadingKeywords.value = newKeywords
    }

    private fun removeLoadingKeyword(keyword: String) {
        val keywords = loadingKeywords.value ?: listOf()
        val newKeywords = ArrayList(keywords)
        newKeywords.remove(keyword)
        loadingKeywords.value = newKeywords
    }
}
