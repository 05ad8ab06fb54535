/*
 * Nearby delivery store: non-null location, name and delivery fee strings, and a nullable distance
 * string.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface NearestStoreForDeliveryViewData extends Serializable {
    @Nonnull String getLocation();
    @Nonnull String getName();
    @Nonnull String getDeliveryFee();
    @Nullable String getDistance();
}
