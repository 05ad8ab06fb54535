/*
 * Maps each app Platform to its push-service identifier string, gcm or apns.
 */
package com.pelranex.common.notifications.model

import com.pelranex.common.model.Platform

val Platform.pushNotificationPlatform: String
    get() = when (this) {
        Platform.ANDROID -> "gcm"
        Platform.IOS -> "apns"
    }
