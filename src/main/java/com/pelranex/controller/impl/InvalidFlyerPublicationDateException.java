/*
 * Checked exception that carries only a message about an invalid flyer publication date.
 */
package com.pelranex.controller.impl;

import javax.annotation.Nonnull;

public class InvalidFlyerPublicationDateException extends Exception {

    public InvalidFlyerPublicationDateException(@Nonnull String message) {
        super(message);
    }

}
