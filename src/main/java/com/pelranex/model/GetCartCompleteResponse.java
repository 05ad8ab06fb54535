/*
 * Exposes the cart returned by completing it, through the accessor shoppingList.
 */
package com.pelranex.model;

/**
 * Response of the complete-cart call: the cart as the server left it.
 */
public interface GetCartCompleteResponse {
    Cart shoppingList();
}
