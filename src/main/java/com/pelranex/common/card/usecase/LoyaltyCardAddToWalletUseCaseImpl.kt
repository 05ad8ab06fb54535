/*
 * Produces the add-to-wallet payload string for the current user's loyalty card. It takes the
 * first user emitted by the Gigya repository's user stream, then chains into the wallet API call
 * keyed by that user's loyalty id. Every path without a usable id or API promise ends in a
 * rejected promise.
 */
package com.pelranex.common.card.usecase

import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.loyalty.synergy.LoyaltyWalletApi
import com.pelranex.common.model.gigya.CommonGigyaUser
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory

@Factory
internal class LoyaltyCardAddToWalletUseCaseImpl(
    private val loyaltyWalletApi: LoyaltyWalletApi,
    private val gigyaRepository: GigyaRepository
) : LoyaltyCardAddToWalletUseCase {

    override fun getAddToWalletPayload(): Promise<String> =
        Promise.from(
            gigyaRepository.user()
                .asPublisher()
                .first()
        )
            .onSuccessReturn {
                // A missing loyalty id and a null promise from the wallet API both reject with the
                // same loyalty-user message. A NotSet user rejects with the logged-in message
                // instead.
                when (it) {
                    is CommonGigyaUser.Value -> it.loyalty?.id?.let { loyaltyId ->
                        loyaltyWalletApi.getAddToWalletPayload(loyaltyId)
                            ?: Promise.reject(Throwable("Cannot get addToWallet payload without a loyalty user"))
                    } ?: Promise.reject(Throwable("Cannot get addToWallet payload without a loyalty user"))
                    CommonGigyaUser.NotSet -> Promise.reject(Throwable("Cannot get addToWallet payload without a logged in user"))
                }
            }
}
