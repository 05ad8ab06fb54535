package com.pelranex.common.lists.model

sealed interface ShoppingCart {
    /**
     * Marks that no cart has been loaded yet, as distinct from an empty loaded cart.
     */
    data object NotSet : ShoppingCart
    /** Holds a loaded [CartCommon]. */
    data class Value(val cart: CartCommon) : ShoppingCart
}
