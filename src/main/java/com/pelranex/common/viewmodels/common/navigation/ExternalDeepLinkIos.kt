/*
 * Holds an external iOS app's URL scheme and the id used to build its store URL.
 */
package com.pelranex.common.viewmodels.common.navigation

data class ExternalDeepLinkIos(
    val scheme: String,
    val appId: String,
) {
    val storeUrl get() = "https://apps.apple.com/app/id$appId"
}
