/*
 * Read-only contract for one titled receipt row, with required main text and optional secondary
 * text that may be null.
 */
package com.pelranex.presenter.receipt.child.viewData;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CheckoutReceiptInformationItemViewData extends Serializable {
    @Nonnull
    String getTitle();

    @Nonnull
    String getMainSection();

    @Nullable
    String getSecondarySection();
}
