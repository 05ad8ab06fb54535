/*
 * Defines a stateless mapper for the states of a cart-list load, applied to each state the load
 * emits.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.lists.model.CartCommon

// Errors are reported as an empty list.
private object ShoppingListRepositoryImplShoppingListsErrorAsEmpty :
    (DataState<List<CartCommon>, Throwable>) -> DataState<List<CartCommon>, Throwable> {
    /**
     * Downstream only sees Data or Pending; a failed load looks identical to having zero carts.
     */
    override fun invoke(it: DataState<List<CartCommon>, Throwable>): DataState<List<CartCommon>, Throwable> {
        // Pending is rebuilt through DataState.pending() with no arguments rather than passed on
        // as is, and the error itself is discarded.
        return when (it) {
            is DataState.Data -> it
            is DataState.Error -> DataState.data(emptyList())
            is DataState.Pending -> DataState.pending()
        }
    }
}
