/*
 * Two visual styles available for the right transfer button.
 */
package com.pelranex.viewmodel.transfer;

public enum TransferButtonStyle {
    CART,
    VOILA
}
