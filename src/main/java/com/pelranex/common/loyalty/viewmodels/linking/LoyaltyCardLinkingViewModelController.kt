/*
 * Controls the loyalty card linking screen by reusing the shared card controller with
 * Screen.LoyaltyCardLinking and the injected navigation data. On creation it binds model data and
 * the number section. It then gives the edit section a card number text built from the number
 * section's stream, plus a callback. The edit section shows only in the two ghost card states, and
 * the callback sets state back to DEFAULT, which hides it again.
 */
package com.pelranex.common.loyalty.viewmodels.linking

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWordKey
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.analytics.Screen
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.usecase.LoyaltyCardNumberFormatterUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyLinkCardUseCase
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyBaseViewModelController
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardBaseViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.koin.core.annotation.Named
import org.reactivestreams.Publisher

/**
 * Koin builds a new controller on each request, and navigationData must be supplied as a parameter
 * at that moment.
 */
@Factory
class LoyaltyCardLinkingViewModelController(
    i18N: I18N,
    linkCardUseCase: LoyaltyLinkCardUseCase,
    cardNumberFormatterUseCase: LoyaltyCardNumberFormatterUseCase,
    @InjectedParam
    navigationData: LoyaltyCardLinkNavigationData,
    @Named("DISPATCH_QUEUE_UI") uiThreadDispatchQueue: TrikotDispatchQueue,
    analyticsUseCase: AnalyticsUseCase,
    environment: PelranexEnvironment
) : LoyaltyCardBaseViewModelController(i18N, linkCardUseCase, cardNumberFormatterUseCase, navigationData, uiThreadDispatchQueue, analyticsUseCase, environment, Screen.LoyaltyCardLinking) {

    override fun onCreate() {
        super.onCreate()

        bindModelData()
        bindNumberSection()

        // Each emitted number becomes the translated prefix, one space, then the number with
        // spaces inserted by the formatter.
        editSectionViewModel.bindData(
            formatCardNumberWithPrefix(numberSectionViewModel.cardNumber, cardNumberFormatterUseCase::formatCardNumberWithSpaces),
            ::editGhostCardNumber
        )

        // Hidden is true for every other state; for example, DEFAULT gives true and GHOST_CARD
        // gives false.
        editSectionViewModel.bindHidden(state.map { it != LoyaltyBaseViewModelController.State.GHOST_CARD_REGISTERED && it != LoyaltyBaseViewModelController.State.GHOST_CARD })
    }

    /** Prepend [KWordTranslation.LOYALTY_CARD_LINKING_CARD_PREFIX] string with space before cardNumberFormatAction result **/
    private fun formatCardNumberWithPrefix(cardNumber: Publisher<String>, cardNumberFormatAction: (String) -> String): Publisher<String> =
        cardNumber.map { "${i18N[KWordTranslation.LOYALTY_CARD_LINKING_CARD_PREFIX as KWordKey]} ${cardNumberFormatAction(it)}" }

    internal fun editGhostCardNumber() {
        state.value = LoyaltyBaseViewModelController.State.DEFAULT
    }

}
