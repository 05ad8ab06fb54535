/*
 * Implements DeviceServiceBridge by delegating each query to DeviceService. Types are converted
 * only where they differ: the network type goes through toCommonType, and wallet-pass availability
 * is wrapped with toConcretePublisher.
 */
package com.pelranex.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.extensions.toConcretePublisher
import com.pelranex.service.DeviceService

class AndroidDeviceServiceBridge(private val deviceService: DeviceService) : DeviceServiceBridge {

    /**
     * Each member reads DeviceService at call time, and this bridge caches nothing.
     */
    override fun getAppVersion(): String = deviceService.appVersion

    override fun getDeviceId(): String = deviceService.deviceId

    override fun getDeviceName(): String {
        return deviceService.deviceName
    }

    override fun getDeviceMarketingName(): String {
        return deviceService.deviceMarketingName
    }

    override fun getOsVersion(): String {
        return deviceService.osVersion
    }

    /**
     * This is a constant false and is not read from DeviceService.
     */
    override fun isDebug(): Boolean {
        return false
    }

    override fun canSendMail(): Boolean {
        return deviceService.canSendMail()
    }

    /**
     * Unlike the other members, this returns a stream instead of a value, so callers must
     * subscribe to get the answer.
     */
    override fun canAddWalletPasses(): ConcretePublisher<Boolean> =
        deviceService.canAddWalletPasses().toConcretePublisher()

    override fun getScale(): Int {
        return deviceService.scale
    }

    override fun getNetworkType(): DeviceServiceBridge.NetworkType {
        return deviceService.networkType.toCommonType()
    }

    override fun getApplicationStoreURI(): String = deviceService.applicationStoreURI

    override fun isLoyaltyCardAvailableOnRotation(): Boolean = deviceService.isLoyaltyCardAvailableOnRotation
}
