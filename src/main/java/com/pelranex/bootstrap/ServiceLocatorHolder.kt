/*
 * Holds the app-wide ServiceLocator in a lateinit field, plus a behavior subject seeded with null
 * for subscribers.
 */
package com.pelranex.bootstrap

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.pelranex.common.bootstrap.ServiceLocator

object ServiceLocatorHolder {
    lateinit var serviceLocator: ServiceLocator
    var serviceLocatorPublisher: BehaviorSubject<ServiceLocator> = Publishers.behaviorSubject<ServiceLocator>(null)
}
