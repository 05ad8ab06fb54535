/*
 * Two-valued outcome of a screen set: success or cancellation.
 */
package com.pelranex.common.gigya

enum class ScreenSetResult {
    SUCCESS, CANCELLED
}
