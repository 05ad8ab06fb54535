/*
 * Adapts the platform timezone provider to the shared bridge interface, giving the timezone id as
 * a ConcretePublisher of strings.
 */
package com.pelranex.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.bridge.TimezoneProviderBridge
import com.pelranex.context.TimezoneProvider
import com.pelranex.extensions.toConcretePublisher

class AndroidTimezoneProviderBridge(private val timezoneProvider: TimezoneProvider) :
    TimezoneProviderBridge {

    override fun timezoneId(): ConcretePublisher<String> = timezoneProvider.timezoneId().toConcretePublisher()
}
