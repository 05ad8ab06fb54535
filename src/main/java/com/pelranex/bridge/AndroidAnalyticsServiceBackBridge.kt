/*
 * Forwards analytics calls to the AnalyticsRepository of the current service locator, converting
 * the screen type on the way.
 */
package com.pelranex.bridge

import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.service.analytics.Screen

class AndroidAnalyticsServiceBackBridge : AnalyticsServiceBackBridge {

    /**
     * This is a getter, so each call reads whatever locator ServiceLocatorHolder holds at that
     * moment instead of one captured at construction.
     */
    private val analyticsRepository: AnalyticsRepository
        get() = ServiceLocatorHolder.serviceLocator.analyticsRepository

    override fun trackScreen(screen: Screen) {
        // The conversion matches enum constants by name, and toCommonType throws if the common
        // Screen has no constant of that name.
        analyticsRepository.trackScreen(screen.toCommonType())
    }

    override fun trackBasic(name: String) {
        analyticsRepository.track(name)
    }

    override fun trackContent(name: String, content: String) {
        analyticsRepository.track(name, content)
    }

    override fun trackContentWithItem(name: String, content: String, item: String) {
        // item is passed by name as itemName, so it does not bind to another optional parameter in track.
        analyticsRepository.track(name, content, itemName = item)
    }

    override fun trackCustom(name: String, parameters: Map<String, Any>) {
        analyticsRepository.trackCustom(name, parameters)
    }
}
