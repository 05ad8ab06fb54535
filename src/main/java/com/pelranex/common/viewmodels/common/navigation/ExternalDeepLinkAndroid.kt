/*
 * Holds an external app's Android package name and builds its store page URL from it.
 */
package com.pelranex.common.viewmodels.common.navigation

data class ExternalDeepLinkAndroid(
    val packageName: String
) {
    val storeUrl get() = "https://play.google.com/store/apps/details?id=$packageName"
}
