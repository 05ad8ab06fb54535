/*
 * Declares keyword operations on a shopping list named by id and on the favorite list. Eight of
 * the eleven calls return a Promise of the resulting ShoppingList. The bulk add to the favorite
 * list is a suspend function that returns the list directly. Two queries return publishers:
 * whether a favorite list exists, and whether it contains a given keyword.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.ShoppingList
import org.reactivestreams.Publisher

interface ShoppingListKeywordUseCase {
    fun addKeywordToFavoriteShoppingList(keyword: String): Promise<ShoppingList>

    suspend fun addKeywordsToFavoriteShoppingList(keywords: List<String>): ShoppingList

    fun addKeywordToShoppingList(shoppingListId: String, keyword: String): Promise<ShoppingList>

    fun addKeywordsToShoppingList(shoppingListId: String, keywords: List<String>): Promise<ShoppingList>

    fun editKeywordInShoppingList(shoppingListId: String, oldValue: String, newValue: String): Promise<ShoppingList>

    fun setShoppingListKeywords(shoppingListId: String, keywords: List<String>): Promise<ShoppingList>

    fun favoriteShoppingListExists(): Publisher<Boolean>

    fun favoriteShoppingListContainsKeyword(keyword: String): ConcretePublisher<Boolean>

    fun moveKeywordInShoppingList(shoppingListId: String, keyword: String, newPosition: Int): Promise<ShoppingList>

    fun removeKeywordFromFavoriteShoppingList(keyword: String): Promise<ShoppingList>

    fun removeKeywordFromShoppingList(shoppingListId: String, keyword: String): Promise<ShoppingList>
}
