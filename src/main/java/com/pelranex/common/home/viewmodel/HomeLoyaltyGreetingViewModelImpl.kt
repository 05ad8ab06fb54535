/*
 * Builds the home greeting card content by pairing the loyalty identity stream with an unavailable
 * flag taken from the account status stream. Each pair is then mapped to a
 * HomeLoyaltyGreetingContent. The base class starts the content as Empty and receives the mapped
 * stream through bindContent. The injected CancellableManager is passed to that base.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.model.isUnavailable
import com.pelranex.common.loyalty.usecase.LoyaltyAccountStatusUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance on each request and registers it under HomeLoyaltyGreetingViewModel,
 * so callers reach it through that interface.
 */
@Factory(binds = [HomeLoyaltyGreetingViewModel::class])
class HomeLoyaltyGreetingViewModelImpl(
    cancellableManager: CancellableManager,
    i18N: I18N,
    loyaltyIdentityUseCase: LoyaltyIdentityUseCase,
    loyaltyAccountStatusUseCase: LoyaltyAccountStatusUseCase,
    onLoyaltyGreetingTapped: () -> Unit
) : BaseHomeLoyaltyGreetingViewModelImpl(contentInitialValue = HomeLoyaltyGreetingContent.Empty, cancellableManager) {

    init {
        // Only the identity state picks the case. Pending gives Data with isLoading true and
        // default texts, and Error gives Empty. The points flag matters only once identity data
        // has arrived.
        bindContent(
            loyaltyIdentityUseCase.loyaltyIdentity.safeCombine(loyaltyAccountStatusUseCase.accountStatus.map { it.isUnavailable })
                .map { (loyaltyIdentityData, pointsUnavailable) ->
                    when (loyaltyIdentityData) {
                        is DataState.Pending -> HomeLoyaltyGreetingContent.Data(isLoading = true)
                        is DataState.Error -> HomeLoyaltyGreetingContent.Empty
                        is DataState.Data -> {
                            // Only LoyaltyIdentityViewData.Value yields a filled card, and any
                            // other value gives Empty. The first name is upper-cased. The
                            // balance's toString fills the "value" argument of CURRENCY_VALUE, so
                            // a balance of 12.5 passes "12.5".
                            when (val data = loyaltyIdentityData.value) {
                                is LoyaltyIdentityViewData.Value -> HomeLoyaltyGreetingContent.Data(
                                    isLoading = false,
                                    greeting = data.greeting,
                                    firstName = data.firstName.uppercase(),
                                    amount = i18N.t(KWordTranslation.CURRENCY_VALUE, "value" to data.balance.toString()),
                                    points = if (pointsUnavailable) {
                                        // When the account status is unavailable, a fixed
                                        // translation replaces the count, and data.points is not
                                        // used.
                                        i18N.get(KWordTranslation.LOYALTY_INFO_POINTS_NOT_AVAILABLE)
                                    } else {
                                        // The raw points value goes as its own argument, while
                                        // formattedPoints fills the "points" placeholder.
                                        i18N.t(
                                            KWordTranslation.LOYALTY_INFO_POINTS,
                                            data.points,
                                            "points" to data.formattedPoints
                                        )
                                    },
                                    actionBlock = onLoyaltyGreetingTapped
                                )
                                else -> HomeLoyaltyGreetingContent.Empty
                            }
                        }
                    }
                }
        )
    }
}
