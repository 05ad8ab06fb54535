/*
 * Keeps one shared tracker, set by initialize; a later call replaces it. trackEvent always prints
 * the event, but logs it only after initialize has run and otherwise drops it silently.
 */
package com.pelranex.foodjourney.common.analytics

class FJAnalyticsService private constructor(
    private val analyticsTracker: FJAnalyticsTracker
) {
    companion object {
        private var INSTANCE: FJAnalyticsService? = null

        fun initialize(analyticsTracker: FJAnalyticsTracker) {
            INSTANCE = FJAnalyticsService(analyticsTracker)
        }
        
        internal fun trackEvent(event: AnalyticsEvent) {
            println("FoodJourney Analytics: Tracking event: ${event.name}, params: ${event.params}")
            INSTANCE?.analyticsTracker?.logEvent(event.name, event.params)
        }
    }
}
