/*
 * Lists external apps that can be opened, each pairing an Android package name with an iOS URL
 * scheme and store app id.
 */
package com.pelranex.common.viewmodels.common.navigation

enum class ExternalDeepLink(
    val android: ExternalDeepLinkAndroid,
    val ios: ExternalDeepLinkIos
) {
    VOILA(
        android = ExternalDeepLinkAndroid(packageName = "com.voila.mobile.android"),
        ios = ExternalDeepLinkIos(
            scheme = "voila-atm",
            appId = "1478950231",
        )
    )
}
