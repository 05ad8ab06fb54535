package com.pelranex.bridge.transfershoppingcarttovoila;

/**
 * Enumerates five source values: recipe, flyer, cart, shopping list and order history.
 */
public enum TransferShoppingCartToVoilaSourceCore {
    RECIPE, FLYER, CART, SHOPPING_LIST, ORDER_HISTORY
}
