/*
 * Provides the Firebase token as a reactive-streams Publisher for notification setup.
 */
package com.pelranex.common.service

import com.pelranex.common.model.notification.FirebaseToken
import org.reactivestreams.Publisher

interface NotificationCoreService {
    fun firebaseToken(): Publisher<FirebaseToken>
}
