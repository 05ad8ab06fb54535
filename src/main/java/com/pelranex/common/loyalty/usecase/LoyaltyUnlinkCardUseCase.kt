/*
 * Unlinks the loyalty card; the promise completes with no value.
 */
package com.pelranex.common.loyalty.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise

interface LoyaltyUnlinkCardUseCase {
    fun unlinkLoyaltyCard(): Promise<Unit>
}
