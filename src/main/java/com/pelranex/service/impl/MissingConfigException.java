/*
 * Checked exception holding only a message, logged for a missing base URL.
 */
package com.pelranex.service.impl;

public class MissingConfigException extends Exception {
    public MissingConfigException(String message) {
        super(message);
    }
}
