/*
 * Bridges reactive-streams Publishers into cold SCRATCH observables. Each connect builds a fresh
 * CancellableManager and ties its cancel to the SCRATCH subscription manager, so tearing down the
 * SCRATCH side also cancels the Publisher subscription. Values pass through as events, errors
 * become SCRATCHError with code 0, and completion is forwarded. The state variant also translates
 * each DataState into SCRATCHStateData.
 */
package com.pelranex.extensions

import com.dralanor.scratch.core.event.SCRATCHCancelable
import com.dralanor.scratch.core.event.SCRATCHColdObservable
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.SCRATCHError
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.bridge.errors.SCRATCHUnauthorizedError
import com.pelranex.common.diagnostic.OvertureError
import org.reactivestreams.Publisher

fun <T> Publisher<T>.toObservable(): SCRATCHObservable<T> {
    return object : SCRATCHColdObservable<T>() {
        override fun connect(subscriptionManager: SCRATCHSubscriptionManager) {
            val cancellableManager = CancellableManager()
            // Registered before subscribing, so cancelling the SCRATCH subscription manager also
            // cancels this Publisher subscription.
            subscriptionManager.add(SCRATCHCancelable { cancellableManager.cancel() })

            // Only the error's localized message survives, so its type is lost and the code is
            // always 0.
            this@toObservable.subscribe(cancellableManager, { notifyEvent(it) },
                { error -> dispatchOnError(SCRATCHError(0, error.localizedMessage)) },
                { dispatchOnCompleted() })
        }
    }
}

fun <T : Any> Publisher<DataState<T, Throwable>>.toStateDataObservable(): SCRATCHObservable<SCRATCHStateData<T>> {
    return object : SCRATCHColdObservable<SCRATCHStateData<T>>() {
        override fun connect(subscriptionManager: SCRATCHSubscriptionManager) {
            val cancellableManager = CancellableManager()
            subscriptionManager.add(SCRATCHCancelable { cancellableManager.cancel() })

            // Pending and Data carry their value, and Error keeps any last value alongside the
            // error. Only OvertureError.BadAuthToken maps to SCRATCHUnauthorizedError, so
            // downstream code can tell auth failures from other errors.
            this@toStateDataObservable.subscribe(cancellableManager, { state ->
                val data = when (state) {
                    is DataState.Pending -> SCRATCHStateData.createPending(state.value)
                    is DataState.Data -> SCRATCHStateData.createSuccess(state.value)
                    is DataState.Error -> when(state.error)
                    {
                        // A bad auth token surfaces as an unauthorized error
                        is OvertureError.BadAuthToken -> SCRATCHStateData.createWithError(
                            SCRATCHUnauthorizedError(state.error()?.message),
                            state.value()
                        )
                        else -> SCRATCHStateData.createWithError(
                            SCRATCHError(0, state.error()?.message),
                            state.value()
                        )
                    }

                }
                // Each upstream state yields one event. A stream-level error is handled separately
                // and ends the observable through dispatchOnError.
                notifyEvent(data)
            },
                { error -> dispatchOnError(SCRATCHError(0, error.localizedMessage)) },
                { dispatchOnCompleted() })
        }
    }
}
