/*
 * Wraps a publisher so a caller can push one temporary value in place of the real one.
 * overrideValue stores that value and pokes trigger, which makes the combine re-emit. The next
 * emission returns the stored value once and clears it.
 */
package com.pelranex.common.helper

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

class TemporaryOverridePublisher<T>(private val actualPublisher: Publisher<T>) {

    private val trigger: BehaviorSubject<Unit> = Publishers.behaviorSubject(Unit)
    private var overriddenValue: T? = null
    private var latestValue: T? = null

    fun overrideValue(block: (T?) -> T?) {
        overriddenValue = block(latestValue)
        trigger.value = Unit
    }

    fun getPublisher(): Publisher<T> =
        trigger
            .safeCombine(actualPublisher)
            .map { it.second }
            .map {
                overriddenValue?.let { temporaryOverride ->
                    overriddenValue = null
                    return@map temporaryOverride
                }

                // Overrides never reach latestValue, so overrideValue's block always sees the last
                // real value.
                latestValue = it
                it
            }

}
