/*
 * Derives the checkout loyalty streams from the identity and account-status use cases, and hands
 * number formatting to the formatter use case.
 */
package com.pelranex.common.checkout

import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.loyalty.model.LoyaltyAccountStatus
import com.pelranex.common.loyalty.usecase.LoyaltyAccountStatusUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyCardNumberFormatterUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
internal class CheckoutLoyaltyNumberUseCaseImpl(
    loyaltyIdentityUseCase: LoyaltyIdentityUseCase,
    loyaltyAccountStatusUseCase: LoyaltyAccountStatusUseCase,
    private val cardNumberFormatterUseCase: LoyaltyCardNumberFormatterUseCase
) : CheckoutLoyaltyNumberUseCase {
    /**
     * Only data states of the identity stream pass through. Any identity that is not a Value maps
     * to an empty string, which the checkout controller treats as having no card and answers by
     * showing its add-card button.
     */
    override val loyaltyNumber: Publisher<String> = loyaltyIdentityUseCase.loyaltyIdentity.filterIsData().map {
        when (val loyaltyIdentity = it.value()) {
            is LoyaltyIdentityViewData.Value -> loyaltyIdentity.formattedCardNumber
            else -> ""
        }
    }
    /**
     * True only for CLOSED; every other status yields false.
     */
    override val isLoyaltyAccountClosed: Publisher<Boolean> = loyaltyAccountStatusUseCase.accountStatus.map { it == LoyaltyAccountStatus.CLOSED }

    /**
     * Pure delegation with no extra checks.
     */
    override fun formatCardNumberWithSpaces(loyaltyNumber: String) = cardNumberFormatterUseCase.formatCardNumberWithSpaces(loyaltyNumber)
}
