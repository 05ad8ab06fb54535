package com.pelranex.foodjourney.common.viewmodels.navigation

/** Navigation the host activity carries out, outside the food journey's own routes. */
sealed class NavigationAction {
    /** Opens [url] in the device's browser. */
    data class OpenExternalBrowser(val url: String) : NavigationAction()
}
