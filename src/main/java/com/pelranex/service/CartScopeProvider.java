/*
 * Supplies two scope strings, one for the shopping cart and one for the shopping list.
 */
package com.pelranex.service;

public interface CartScopeProvider {
    String getShoppingCartScope();

    String getShoppingListScope();
}
