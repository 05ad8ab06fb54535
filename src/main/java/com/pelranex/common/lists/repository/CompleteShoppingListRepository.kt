/*
 * Contract for getting complete shopping lists, one by ID or several by an ID list, as reactive
 * streams of DataState values, and for refreshing one list.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.ShoppingList
import org.reactivestreams.Publisher

interface CompleteShoppingListRepository {
    fun getCompleteShoppingList(shoppingListId: String): Publisher<DataState<ShoppingList, Throwable>>
    fun getCompleteShoppingLists(shoppingListIds: List<String>): Publisher<DataState<List<ShoppingList>, Throwable>>
    /**
     * The Unit promise carries no list, so the updated data has to be read from the publishers.
     */
    fun refresh(shoppingListId: String): Promise<Unit>
}
