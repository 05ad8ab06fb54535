/*
 * Read-only, serializable summary of an address for checkout display: an optional name, formatted
 * lines, a postal code and an in-area flag.
 */
package com.pelranex.presenter.checkout.address.viewdata;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CheckoutAddressSummaryViewData extends Serializable {
  @Nullable String getName();
  @Nonnull List<String> getSummaryLines();
  @Nonnull Boolean getIsInsideVoilaArea();
  @Nonnull String getPostalCode();
}
