/*
 * Lists the three results that addOrUpdateProductQuantityInCart in ShoppingCartService can report
 * instead of a cart.
 */
package com.pelranex.service.shoppingcart;

public enum CartOperationOutcome {
    ADD,
    UPDATE,
    REMOVE
}
