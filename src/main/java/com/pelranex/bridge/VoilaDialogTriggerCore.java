/*
 * Enumerates the two dialog trigger constants, POST_AUTHENTICATION and ADD_TO_CART.
 */
package com.pelranex.bridge;

public enum VoilaDialogTriggerCore {
    POST_AUTHENTICATION,
    ADD_TO_CART
}
