/*
 * Receives each event's name and string parameters from FJAnalyticsService.
 */
package com.pelranex.foodjourney.common.analytics

interface FJAnalyticsTracker {
    fun logEvent(name: String, parameters: Map<String, String>)
}
