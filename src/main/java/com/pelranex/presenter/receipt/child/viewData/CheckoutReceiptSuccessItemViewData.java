/*
 * Read-only contract for the receipt's success banner: its message plus the order number and store
 * name used in it.
 */
package com.pelranex.presenter.receipt.child.viewData;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface CheckoutReceiptSuccessItemViewData extends Serializable {
    @Nonnull
    String getMessage();

    @Nonnull
    String getOrderNumber();

    @Nonnull
    String getStoreName();
}
