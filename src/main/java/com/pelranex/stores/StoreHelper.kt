package com.pelranex.stores

object StoreHelper {
    /**
     * Uses the default locale, so 3.456f gives "3.46" or "3,46" depending on device settings.
     */
    fun formatDistance(rawDistance: Float): String {
        return String.format("%.2f", rawDistance)
    }
}
