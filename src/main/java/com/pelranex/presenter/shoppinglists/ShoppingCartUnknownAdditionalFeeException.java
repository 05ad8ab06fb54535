/*
 * Checked exception that carries only a description message and no cause.
 */
package com.pelranex.presenter.shoppinglists;

public class ShoppingCartUnknownAdditionalFeeException extends Exception {

    public ShoppingCartUnknownAdditionalFeeException(String description) {
        super(description);
    }
}
