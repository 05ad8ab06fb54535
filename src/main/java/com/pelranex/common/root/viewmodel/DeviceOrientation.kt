/*
 * The two orientations passed to the root view model on orientation changes.
 */
package com.pelranex.common.root.viewmodel

enum class DeviceOrientation {
    PORTRAIT,
    LANDSCAPE
}
