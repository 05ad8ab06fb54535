/*
 * Forwards each analytics tracking call made through the controller interface straight to the
 * injected AnalyticsService, adding no logic, state or checks of its own.
 */
package com.pelranex.controller.impl;

import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.ProductContext;
import com.pelranex.service.analytics.ScanContentType;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.ShareContentType;
import com.pelranex.common.model.share.ShareDestinationCommon;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AnalyticsControllerImpl implements AnalyticsController {

    /**
     * Set once in the constructor; protected so subclasses can send their own events through the
     * same service.
     */
    protected final AnalyticsService analyticsService;

    /**
     * Package-private, so instances are created from within this package, as the Itch provider
     * does, rather than by outside callers.
     */
    AnalyticsControllerImpl(AnalyticsService analyticsService) {
        this.analyticsService = analyticsService;
    }

    @Override
    public void trackProductDetailView(ProductViewData product, ProductContext context, @Nullable String listName) {
        // listName may be null and is handed on unchanged.
        analyticsService.trackViewItemProduct(product, context, listName);
    }

    @Override
    public void trackScanContent(boolean scanSuccessful, ScanContentType type) {
        analyticsService.trackScanContent(scanSuccessful, type);
    }

    @Override
    public void trackPhoneCallToStore(String phoneNumber, String storeNumber) {
        // The service call takes only the phone number; storeNumber does not reach it from here.
        analyticsService.trackPhoneCallToStore(phoneNumber);
    }

    @Override
    public void trackTapOnGeolocationButton() {
        analyticsService.trackTapOnGeolocationButton();
    }

    @Override
    public void trackShareContent(String content, ShareContentType contentType, ShareDestinationCommon destination) {
        analyticsService.trackShareContent(content, contentType, destination);
    }

    @Override
    public void trackScreenView(Screen screen) {
        analyticsService.trackScreenView(screen);
    }

    @Override
    public void trackFlyerOpen(@Nonnull String flyerId, @Nonnull String flyerName) {
        // Both arguments are marked non-null, but nothing here checks them before forwarding.
        analyticsService.trackFlyerOpen(flyerId, flyerName);
    }

    @Override
    public void trackAddCouponCode(String code) {
        analyticsService.trackAddCouponCode(code);
    }

}
