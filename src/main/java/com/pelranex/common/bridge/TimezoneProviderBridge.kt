/*
 * Streams the current timezone id in the same string form that DateUtilBridge methods take.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher

interface TimezoneProviderBridge {
    fun timezoneId(): ConcretePublisher<String>
}
