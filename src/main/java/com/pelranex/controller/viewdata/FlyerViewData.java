/*
 * Serializable flyer summary: an int id, a name, a thumbnail URL, optional high-resolution and
 * SFML URLs, price validity and a ValidityPeriod.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.service.ValidityPeriod;

import java.io.Serializable;

import javax.annotation.Nullable;

public interface FlyerViewData extends Serializable {
    int getFlyerId();
    String getDisplayName();
    String getThumbnailImageUrl();
    @Nullable String getHighResolutionImageUrl();
    PriceValidityViewData getPriceValidityViewData();
    ValidityPeriod getValidityPeriod();
    @Nullable String getSFMLUrl();
}
