/*
 * Read-only, serializable summary of a store for display: delivery type, contact email,
 * coordinates, favorite status and several optional display strings. Nullness is marked on each
 * accessor, so callers can tell which values, such as store id, number or name, may be absent.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface StoreSummaryViewData extends Serializable {

    @Nonnull
    StoreDeliveryType getDeliveryType();

    @Nonnull
    String getEmail();

    double getLatitude();

    double getLongitude();

    boolean isFavoriteStore();

    @Nullable
    String getStoreId();

    @Nullable
    String getStoreNumber();

    boolean isVLocker();

    @Nonnull
    StoreSummaryViewData copy();

    @Nonnull
    Boolean getCanNavigateToVoilaWithSSO();

    @Nullable
    String getDisplayName();

    @Nullable
    String getName();

    @Nullable
    String getPostalCodeAndProvince();

    @Nullable
    String getAddress();

    @Nullable
    String getPhoneNumber();

    boolean canBeFavoriteStore();


}
