/*
 * Two-value enum telling whether the application is in the foreground or the background.
 */
package com.pelranex.common.model

enum class ApplicationState {
    FOREGROUND,
    BACKGROUND
}
