/*
 * Defines a function object that picks the shopping list with a given id from a load state and
 * emits it as a single-value publisher, or as an error publisher when it cannot.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.lists.model.ShoppingList
import org.reactivestreams.Publisher

/**
 * The id is fixed when the selector is built. If several lists share it, the first in list order
 * is emitted.
 */
private class ShoppingListRepositoryImplSingleShoppingListSelector(
    private val shoppingListId: String
) : (DataState<List<ShoppingList>, Throwable>) -> Publisher<ShoppingList> {
    /**
     * Pending or error states have no value, so they also produce the unknown id error, not only a
     * missing id.
     */
    override fun invoke(
        it: DataState<List<ShoppingList>, Throwable>
    ) = it.value()
        ?.firstOrNull { it.shoppingListId == shoppingListId }
        ?.let { it.just() }
        ?: Publishers.error(Throwable("Unknown shoppingListId $shoppingListId"))
}
