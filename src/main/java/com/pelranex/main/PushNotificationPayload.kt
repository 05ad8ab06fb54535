/*
 * Serializable holder that copies the given string map into its own HashMap.
 */
package com.pelranex.main

import java.io.Serializable

class PushNotificationPayload(data: Map<String, String>): Serializable {
    val data: Map<String, String> = HashMap(data)
}
