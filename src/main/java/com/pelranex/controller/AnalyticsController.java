/*
 * Analytics contract with one fire-and-forget method for each tracked user action: screen views,
 * geolocation taps, scans, product detail views, shares, flyer opens, store calls and coupon
 * codes. None of them return a value.
 */
package com.pelranex.controller;

import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.service.analytics.ProductContext;
import com.pelranex.service.analytics.ScanContentType;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.ShareContentType;
import com.pelranex.common.model.share.ShareDestinationCommon;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface AnalyticsController {

    void trackScreenView(Screen screenName);

    void trackTapOnGeolocationButton();

    void trackScanContent(boolean success, ScanContentType contentType);

    /**
     * source is nullable, while the product and its context are not marked that way.
     */
    void trackProductDetailView(ProductViewData product , ProductContext productContext, @Nullable String source);

    void trackShareContent(String contentId, ShareContentType contentType, ShareDestinationCommon destination);

    /**
     * Both flyer id and name are marked non-null.
     */
    void trackFlyerOpen(@Nonnull String flyerId, @Nonnull String flyerName);

    void trackPhoneCallToStore(String storeNumber, String phoneNumber);

    void trackAddCouponCode(String couponCode);

}
