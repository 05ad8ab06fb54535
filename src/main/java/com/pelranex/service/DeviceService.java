/*
 * Reports device and app facts such as identifiers, versions, names, network type, scale, platform
 * and store URI. It also reports wallet-pass, mail and loyalty-card capabilities.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

public interface DeviceService {

    enum NetworkType {
        OFFLINE,
        WIFI,
        TWO_G,
        THREE_G,
        FOUR_G,
        FIVE_G,
        UNKNOWN
    }

    @ParametersAreNonnullByDefault
    enum Platform {
        ANDROID, iOS
    }

    @Nonnull
    String getDeviceId();

    @Nonnull
    String getAppVersion();

    @Nonnull
    String getOsVersion();

    @Nonnull
    String getDeviceName();

    @Nonnull
    String getDeviceMarketingName();

    @Nonnull
    NetworkType getNetworkType();

    @Nonnull
    int getScale();

    @Nonnull
    Platform getNativePlatform();

    @Nonnull
    String getApplicationStoreURI();

    /**
     * This is the only value exposed as an observable, so it can change after it is first read;
     * the other values are returned directly.
     */
    @Nonnull
    SCRATCHObservable<Boolean> canAddWalletPasses();

    boolean canSendMail();

    boolean isLoyaltyCardAvailableOnRotation();
}
