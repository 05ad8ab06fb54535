/*
 * Callback that receives a text message when a product add succeeds and an error message when it
 * fails.
 */
package com.pelranex.controller;

public interface OnProductClickedListener {

    void showProductWasAddedMessage(String message);

    void showProductAddError(String errorMessage);
}
