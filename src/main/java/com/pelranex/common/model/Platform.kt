/*
 * Mobile platforms, each carrying a lowercase string identifier in value.
 */
package com.pelranex.common.model

enum class Platform(val value: String) {
    IOS("ios"),
    ANDROID("android")
}
