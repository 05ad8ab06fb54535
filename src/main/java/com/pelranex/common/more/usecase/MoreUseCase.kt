/*
 * Contract exposing the More screen content as a stream and logout as a promise.
 */
package com.pelranex.common.more.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

interface MoreUseCase {
    fun moreContent(): Publisher<MoreViewData>
    fun logout(): Promise<Unit>
}
