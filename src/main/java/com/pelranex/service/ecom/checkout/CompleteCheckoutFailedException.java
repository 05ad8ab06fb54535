/*
 * Checked exception for a failed checkout completion that carries only a message.
 */
package com.pelranex.service.ecom.checkout;

public class CompleteCheckoutFailedException extends Exception {

    public CompleteCheckoutFailedException(String message) {
        super(message);
    }
}
