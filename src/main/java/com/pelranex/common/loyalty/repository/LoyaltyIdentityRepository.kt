/*
 * Defines the loyalty identity contract. It has two streams: the identity wrapped in DataState
 * with Throwable errors, and the account status. Refresh is a fire-and-forget trigger. Card
 * verification, linking, code checks, resending, adding a card with a given status and unlinking
 * each return a Promise, so callers observe success or failure asynchronously.
 */
package com.pelranex.common.loyalty.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.loyalty.model.LoyaltyAccountStatus
import com.pelranex.common.loyalty.model.LoyaltyIdentity

import org.reactivestreams.Publisher

interface LoyaltyIdentityRepository {
    val loyaltyIdentity: Publisher<DataState<LoyaltyIdentity, Throwable>>
    val accountStatus: Publisher<LoyaltyAccountStatus>
    fun triggerRefresh()
    fun verifyCardStatus(cardNumber: String): Promise<LoyaltyAccountStatus>
    fun linkLoyaltyCard(cardNumber: String): Promise<Unit>
    fun verifyCode(code: String): Promise<Unit>
    fun resendCode(): Promise<Unit>
    fun addLoyaltyCardToAccount(cardNumber:String,loyaltyAccountStatus: LoyaltyAccountStatus): Promise<Unit>
    fun unlinkLoyaltyCard(): Promise<Unit>
}
