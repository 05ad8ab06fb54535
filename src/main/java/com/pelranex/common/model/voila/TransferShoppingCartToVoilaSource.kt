/*
 * Six field-less constants, one for each source a cart transfer may name.
 */
package com.pelranex.common.model.voila

enum class TransferShoppingCartToVoilaSource {
    Recipe, Flyer, Cart, ShoppingList, OrderHistory, FoodJourney
}
