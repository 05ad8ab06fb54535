/*
 * Checked exception that carries only a caller-supplied message and no cause.
 */
package com.pelranex.presenter.shoppinglists;

public class CheckoutReviewDownloadFailedException extends  Exception {

    public CheckoutReviewDownloadFailedException(String message) {
        super(message);
    }
}
