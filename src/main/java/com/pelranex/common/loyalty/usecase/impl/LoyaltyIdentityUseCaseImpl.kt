/*
 * Turns the repository's loyalty identity states into view data for display, and passes refresh
 * requests back to the repository. The stream is built once per instance at construction. Repeated
 * equal states are dropped, the data of each remaining state goes through
 * buildLoyaltyIdentityViewData, and the result is wrapped with shared(). Because Koin's @Factory
 * makes a new instance for each injection, each injected instance has its own stream.
 */
package com.pelranex.common.loyalty.usecase.impl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.shared
import com.pelranex.common.formatter.NumberFormatterFactory
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.usecase.LoyaltyCardNumberFormatterUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.service.TimeProviderTz

import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
internal class LoyaltyIdentityUseCaseImpl(
    private val loyaltyIdentityRepository: LoyaltyIdentityRepository,
    private val cardNumberFormatterUseCase: LoyaltyCardNumberFormatterUseCase,
    private val i18N: I18N,
    private val timeProviderTz: TimeProviderTz,
    private val numberFormatterFactory: NumberFormatterFactory
) : LoyaltyIdentityUseCase {

    /**
     * This is initialized during construction, which works because getLoyaltyIdentityViewData only
     * reads constructor properties that are already set.
     */
    override val loyaltyIdentity = getLoyaltyIdentityViewData().shared()

    private fun getLoyaltyIdentityViewData(): Publisher<DataState<LoyaltyIdentityViewData, Throwable>> {
        return loyaltyIdentityRepository
            .loyaltyIdentity
            .distinctUntilChanged()
            .mapData(::buildLoyaltyIdentityViewData)
    }

    override fun buildLoyaltyIdentityViewData(loyaltyIdentity: LoyaltyIdentity): LoyaltyIdentityViewData {
        return when {
            // NotLinked and NotLoggedIn are matched by equality, while the remaining cases are
            // matched by type.
            loyaltyIdentity == LoyaltyIdentity.NotLinked -> LoyaltyIdentityViewData.NotLinked
            loyaltyIdentity == LoyaltyIdentity.NotLoggedIn ->
                LoyaltyIdentityViewData.NotLoggedIn
            loyaltyIdentity is LoyaltyIdentity.NotVerified -> {
                // The card number is shown spaced; for example, "1234567890" becomes "123 456 789
                // 0".
                val formattedCardNumber = cardNumberFormatterUseCase.formatCardNumberWithSpaces(
                    loyaltyIdentity.cardNumber
                )
                LoyaltyIdentityViewData.NotVerified(formattedCardNumber)
            }
            else -> {
                // Any other subtype that reaches this point fails this cast with a
                // ClassCastException.
                loyaltyIdentity as LoyaltyIdentity.Value
                val formattedCardNumber =
                    cardNumberFormatterUseCase.formatCardNumberWithSpaces(loyaltyIdentity.cardNumber)
                LoyaltyIdentityViewData.Value(
                    loyaltyIdentity = loyaltyIdentity,
                    formattedCardNumber = formattedCardNumber,
                    i18N = i18N,
                    timeProviderTz = timeProviderTz,
                    numberFormatterFactory = numberFormatterFactory
                )
            }
        }
    }

    override fun refresh() {
        // The new identity reaches subscribers through loyaltyIdentity rather than as a return
        // value.
        loyaltyIdentityRepository.triggerRefresh()
    }
}
