/*
 * Holds one shared pair of font and color providers, which init sets and instance reads; reading
 * instance before any init call throws IllegalStateException.
 */
package com.pelranex.foodjourney

data class FJStyleProvider internal constructor(
    val fontsProvider: FoodJourneyFontProvider,
    val colorProvider: FoodJourneyColorProvider
) {
    companion object {

        private var storedInstance: FJStyleProvider? = null

        fun init(fontsProvider: FoodJourneyFontProvider, colorProvider: FoodJourneyColorProvider) {
            // A later call replaces the earlier pair.
            storedInstance = FJStyleProvider(fontsProvider, colorProvider)
        }

        val instance: FJStyleProvider
            get() {
                return storedInstance ?: throw IllegalStateException("FJStyleProvider has not been initialized")
            }
    }

}
