/*
 * Defines a stateless function object that turns a cart into a shopping-list promise, so it can
 * follow a cart promise in a chain. Being an object, one instance serves every call.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingList

/**
 * Wraps each returned cart as a ShoppingList in an already resolved promise, adding no
 * asynchronous step.
 */
private object ShoppingListRepositoryImplExecuteEditTransactionShoppingListMapper : (CartCommon) -> Promise<ShoppingList> {
    override fun invoke(it: CartCommon) = Promise.resolve(ShoppingList(it))
}
