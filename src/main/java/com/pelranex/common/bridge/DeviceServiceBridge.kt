/*
 * Contract for device and app details, including identifiers, OS and app versions, debug flag,
 * screen scale and network type, and for capabilities such as sending mail or adding wallet
 * passes.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher

public interface DeviceServiceBridge {
    public fun getDeviceId(): String
    public fun getDeviceName(): String
    public fun getDeviceMarketingName(): String
    public fun isDebug(): Boolean
    public fun getOsVersion(): String
    public fun getAppVersion(): String
    public fun isLoyaltyCardAvailableOnRotation(): Boolean
    public fun getScale(): Int
    public fun getApplicationStoreURI(): String
    public fun getNetworkType(): NetworkType
    /**
     * Wallet capability arrives as a publisher, unlike the synchronous Boolean from canSendMail.
     */
    public fun canAddWalletPasses(): ConcretePublisher<Boolean>
    public fun canSendMail(): Boolean

    /**
     * Each network type carries a display label, so THREE_G shows as "3G".
     */
    enum class NetworkType(val displayableName: String) {
        OFFLINE("Offline"),
        WIFI("Wifi"),
        TWO_G("2G"),
        THREE_G("3G"),
        FOUR_G("4G"),
        FIVE_G("5G"),
        UNKNOWN("Unknown")
    }
}
