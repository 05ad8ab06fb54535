/*
 * Streams whether the device can call a given phone number.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher

interface TelephonyServiceBridge {
    fun canCall(phoneNumber: String): ConcretePublisher<Boolean>
}
