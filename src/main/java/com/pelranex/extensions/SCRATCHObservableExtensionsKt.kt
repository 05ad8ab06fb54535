/*
 * Turns a SCRATCH observable into a cold Publisher. Each subscription gets its own
 * BehaviorSubject, fed by a new SCRATCH subscription, and cancelling the Publisher's
 * CancellableManager cancels that SCRATCH subscription.
 */
package com.pelranex.extensions

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.asConcretePublisher
import org.reactivestreams.Publisher

fun <T : Any?> SCRATCHObservable<T>.toPublisher(): Publisher<T> =
    ColdPublisher { cancellableManager ->
        val subject: BehaviorSubject<T> = Publishers.behaviorSubject()
        val subscriptionManager = SCRATCHSubscriptionManager()
        cancellableManager.add { subscriptionManager.cancel() }

        // A SCRATCH error keeps only its message, wrapped in a plain Exception.
        this.subscribe(subscriptionManager, { subject.value = it }, { subject.error = Exception(it.message) }, {
            subject.complete()
        })
        subject
    }
/**
 * The same cold Publisher, converted to a ConcretePublisher.
 */
fun <T : Any?> SCRATCHObservable<T>.toConcretePublisher(): ConcretePublisher<T> =
    this.toPublisher().asConcretePublisher()
