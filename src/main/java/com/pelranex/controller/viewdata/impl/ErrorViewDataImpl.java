/*
 * Immutable error carrier pairing a message with a numeric code; the one-argument constructor uses
 * code 0. getLocalizedMessage returns the message as given, with no lookup.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ErrorViewData;

public class ErrorViewDataImpl implements ErrorViewData {

    private final String message;
    private final int code;

    public ErrorViewDataImpl(String message, int code) {
        this.code = code;
        this.message = message;
    }

    public ErrorViewDataImpl(String message) {
        this(message, 0);
    }

    @Override
    public String getLocalizedMessage() {
        return message;
    }

    @Override
    public int getCode() {
        return code;
    }
}
