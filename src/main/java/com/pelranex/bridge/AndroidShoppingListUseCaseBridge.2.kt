package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.extensions.toObservable
import com.pelranex.model.Cart
import org.reactivestreams.Publisher

/**
 * Keeps the DataState wrapper and converts only the loaded ShoppingList, then turns each state
 * into SCRATCHStateData for the core observable.
 */
internal fun Publisher<DataState<ShoppingList, Throwable>>.mapSingleCart(): SCRATCHObservable<SCRATCHStateData<Cart>> = this
    .mapData { shoppingList: ShoppingList ->
        shoppingList.toCoreCart()
    }
    .map {
        it.toSCRATCHStateData()
    }
    .toObservable()

/**
 * Same as the single-list form, but every list in the payload is mapped to a Cart, keeping the
 * list order.
 */
internal fun Publisher<DataState<List<ShoppingList>, Throwable>>.mapMultipleCart(): SCRATCHObservable<SCRATCHStateData<List<Cart>>> = this
    .mapData { shoppingLists: List<ShoppingList> ->
        shoppingLists.map { shoppingList: ShoppingList -> shoppingList.toCoreCart() }
    }
    .map {
        it.toSCRATCHStateData()
    }
    .toObservable()

/**
 * The !! throws if the promise resolves with null, failing the mapped promise instead of yielding
 * a null Cart.
 */
internal fun Promise<ShoppingList>.toCartPromise(): SCRATCHPromise<Cart> = this
    .toSCRATCHPromise()
    .map { shoppingList -> shoppingList!!.toCoreCart() }
