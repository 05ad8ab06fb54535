/*
 * Checked exception that carries only a required, non-null message.
 */
package com.pelranex.controller;

import javax.annotation.Nonnull;

public class MissingPaymentProviderException extends Exception {
    public MissingPaymentProviderException(@Nonnull String message) {
        super(message);
    }
}
