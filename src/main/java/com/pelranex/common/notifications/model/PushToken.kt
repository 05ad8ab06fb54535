/*
 * Holds a device push token; isSandbox defaults to false when omitted.
 */
package com.pelranex.common.notifications.model

data class PushToken(
    val token: String,
    val isSandbox: Boolean = false,
)
