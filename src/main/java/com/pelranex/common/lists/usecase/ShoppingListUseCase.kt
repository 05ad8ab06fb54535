/*
 * Declares reads of shopping lists as publishers of DataState, which can report loading, a value
 * or an error over time, plus a refresh that is a one-shot Promise.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.ShoppingList

interface ShoppingListUseCase {
    fun getShoppingList(shoppingListId: String): ConcretePublisher<DataState<ShoppingList, Throwable>>
    /**
     * The transfer use case waits on this publisher until a non-pending state arrives.
     */
    fun getCompleteShoppingList(shoppingListId: String): ConcretePublisher<DataState<ShoppingList, Throwable>>
    fun refreshCompleteList(shoppingListId: String): Promise<Unit>
    fun getShoppingLists(): ConcretePublisher<DataState<List<ShoppingList>, Throwable>>
    fun getFavoriteShoppingLists(): ConcretePublisher<DataState<List<ShoppingList>, Throwable>>
    fun getFavoriteShoppingListId(): ConcretePublisher<DataState<String, Throwable>>
    fun getFavoriteShoppingList(): ConcretePublisher<DataState<ShoppingList, Throwable>>
    fun getHasFavoriteShoppingList(): ConcretePublisher<Boolean>
}
