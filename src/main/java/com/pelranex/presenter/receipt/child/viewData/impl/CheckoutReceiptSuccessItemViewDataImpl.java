/*
 * Immutable holder for the receipt success banner, keeping the already formatted message together
 * with the order number and store name it was built from.
 */
package com.pelranex.presenter.receipt.child.viewData.impl;

import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptSuccessItemViewData;

import javax.annotation.Nonnull;

public class CheckoutReceiptSuccessItemViewDataImpl implements CheckoutReceiptSuccessItemViewData {
    private final String message;
    private final String orderNumber;
    private final String storeName;

    /**
     * Stores the values as given, with no validation; CheckoutReceiptViewDataImpl passes the
     * localized message and the same order number and store name it filled into that message.
     */
    public CheckoutReceiptSuccessItemViewDataImpl(String message, String orderNumber, String storeName) {
        this.message = message;
        this.orderNumber = orderNumber;
        this.storeName = storeName;
    }

    @Nonnull
    @Override
    public String getMessage() {
        return message;
    }

    @Nonnull
    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    @Nonnull
    @Override
    public String getStoreName() {
        return storeName;
    }
}
