/*
 * One row in the checkout payment option list, with a non-null display name and an image that may
 * be null.
 */
package com.pelranex.presenter.payment.child.viewData;

import com.pelranex.presenter.resources.Image;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CheckoutOnlinePaymentOptionViewData extends Serializable {
    @Nullable
    Image getImage();
    @Nonnull
    String getDisplayName();
}
