/*
 * Contract for building the account deletion page URL and for handling the redirect that reports a
 * completed deletion.
 */
package com.pelranex.common.more.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

interface AccountDeletionUseCase {
    val accountDeletionUrl: Publisher<String>
    fun canHandleUrl(url: String): Boolean
    fun handleUrl(url: String): Promise<Unit>
}
