/*
 * Shopping-list actions offered from the Voila dialog, each resolving with `Unit` on success.
 */
package com.pelranex.common.voila.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.CartLineItem

interface VoilaDialogUseCase {

    fun createShoppingList(name: String) : Promise<Unit>

    fun addProductToFavouriteShoppingList(cartLineItem: CartLineItem, quantity : Int) : Promise<Unit>
}
