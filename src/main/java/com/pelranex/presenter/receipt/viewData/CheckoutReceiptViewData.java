/*
 * Contract for the complete receipt screen content: a list of information rows and a single
 * success banner, both serializable along with the receipt.
 */
package com.pelranex.presenter.receipt.viewData;

import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptInformationItemViewData;
import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptSuccessItemViewData;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public interface CheckoutReceiptViewData extends Serializable {
    @Nonnull
    List<CheckoutReceiptInformationItemViewData> getReceiptInformationItemViewData();

    @Nonnull
    CheckoutReceiptSuccessItemViewData getReceiptSuccessItemViewData();
}
