/*
 * Wraps one Boolean flag in a data class that kotlinx.serialization can encode and decode.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

@Serializable
data class EnablePushNotificationsRequest(
    val mobileNotificationsEnabled: Boolean,
)
