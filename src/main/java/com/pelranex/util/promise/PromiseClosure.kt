/*
 * Turns callback-style work into a SCRATCHPromise. The closure receives a completion callback,
 * each Success or Error it reports is pushed into a behavior subject, and the subject's first
 * event backs the returned promise.
 */
package com.pelranex.util.promise

import com.dralanor.scratch.core.event.SCRATCHObservables
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.operation.SCRATCHOperationError

class PromiseClosure {
    sealed class ClosureResult<T> {
        class Success<T>(val value: T) : ClosureResult<T>()
        class Error<T>(val error: SCRATCHOperationError) : ClosureResult<T>()
    }

    companion object {
        fun <T> with(closure: ((ClosureResult<T>) -> Unit) -> Unit): SCRATCHPromise<T> {
            val subject = SCRATCHObservables.behaviorSubject<T>()

            // The closure runs right away, before the promise is built.
            closure {
                when (it) {
                    is ClosureResult.Success -> subject.notifyEvent(it.value)
                    is ClosureResult.Error -> subject.dispatchOnError(it.error)
                }
            }

            return SCRATCHPromise.fromSingle(subject.first())
        }
    }
}
