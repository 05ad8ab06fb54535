/*
 * Contract for asking whether a live chat agent can currently be reached.
 */
package com.pelranex.common.loyalty.more.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise

interface LoyaltyCustomerChatUseCase {
    fun hasAvailableAgent(): Promise<ChatAgentAvailability>
}
