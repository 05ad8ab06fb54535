/*
 * Exposes the platform telephony service's call check through the shared bridge interface,
 * converting its result into a ConcretePublisher.
 */
package com.pelranex.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.bridge.TelephonyServiceBridge
import com.pelranex.extensions.toConcretePublisher
import com.pelranex.service.telephony.TelephonyService

class AndroidTelephonyServiceBridge(private val telephonyService: TelephonyService) :
    TelephonyServiceBridge {

    /**
     * The number is passed on unchanged, with no check or formatting here.
     */
    override fun canCall(phoneNumber: String): ConcretePublisher<Boolean> = telephonyService.canCall(phoneNumber).toConcretePublisher()
}
