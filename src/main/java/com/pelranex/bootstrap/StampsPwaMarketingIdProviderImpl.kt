/*
 * Fetches the Firebase messaging token once, when an instance is created, and publishes it in two
 * forms: as a plain string through getMarketingId and as a FirebaseToken through firebaseToken.
 * Both are behavior subjects, so a subscriber that arrives after the token callback still receives
 * the last value, while an earlier subscriber waits for it.
 */
package com.pelranex.bootstrap

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHObservables
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.pelranex.common.model.notification.FirebaseToken
import com.pelranex.common.service.NotificationCoreService
import com.pelranex.context.StampsPwaMarketingIdProvider
import org.reactivestreams.Publisher

class StampsPwaMarketingIdProviderImpl : StampsPwaMarketingIdProvider, NotificationCoreService {

    private val observable: SCRATCHBehaviorSubject<String> = SCRATCHObservables.behaviorSubject()
    override fun getMarketingId(): SCRATCHObservable<String> = observable
    private val publisher: BehaviorSubject<FirebaseToken> = Publishers.behaviorSubject<FirebaseToken>()

    init {
        // The listener runs after the token request completes, so until then neither subject holds
        // a value.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
            try {
                // A failed or missing token is published as an empty marketing id and as NotSet
                val token = if (task.isSuccessful) task.result.orEmpty() else ""
                observable.notifyEvent(token)
                publisher.value = if (token.isNotBlank()) FirebaseToken.Value(token) else FirebaseToken.NotSet
            } catch (e: Exception) {
                // An exception thrown while reading the result or notifying is only logged, and
                // then either subject may be left without a value.
                Log.e("FCM", "Unable to get Firebase token", e)
            }
        }
    }

    override fun firebaseToken(): Publisher<FirebaseToken> = publisher
}
