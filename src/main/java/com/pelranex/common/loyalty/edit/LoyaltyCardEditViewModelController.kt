/*
 * Supplies the shared loyalty-card screen controller with the icon, title and analytics screen for
 * editing a card, then binds its data when the controller is built. Its dependencies pass straight
 * through to the base class. Koin makes a new instance on each request and receives navigationData
 * as a call-time parameter, not from the dependency graph.
 */
package com.pelranex.common.loyalty.edit

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.analytics.Screen
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.usecase.LoyaltyCardNumberFormatterUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyLinkCardUseCase
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardBaseViewModelController
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase

import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.koin.core.annotation.Named

@Factory
class LoyaltyCardEditViewModelController(
    i18N: I18N,
    linkCardUseCase: LoyaltyLinkCardUseCase,
    cardNumberFormatterUseCase: LoyaltyCardNumberFormatterUseCase,
    @InjectedParam navigationData: LoyaltyCardLinkNavigationData,
    @Named("DISPATCH_QUEUE_UI")
    uiThreadDispatchQueue: TrikotDispatchQueue,
    analyticsUseCase: AnalyticsUseCase,
    environment: PelranexEnvironment,
) : LoyaltyCardBaseViewModelController(
    i18N = i18N,
    linkCardUseCase = linkCardUseCase,
    cardNumberFormatterUseCase = cardNumberFormatterUseCase,
    navigationData = navigationData,
    uiThreadDispatchQueue = uiThreadDispatchQueue,
    analyticsUseCase = analyticsUseCase,
    environment = environment,
    screen = Screen.LoyaltyCardEdit
) {
    /**
     * These two overrides are declared above the init block, so Kotlin sets them before the bind
     * calls below run.
     */
    override val defaultIcon: CommonImageResource = CommonImageResource.LOYALTY_CARD_ICON_EDIT
    override val defaultTitle: KWordTranslation = KWordTranslation.LOYALTY_CARD_EDIT_TITLE
    /**
     * The model data and number section are bound before the edit section is hidden. The edit
     * section is hidden by binding a stream that emits just the value true.
     */
    init {
        bindModelData()
        bindNumberSection()
        editSectionViewModel.bindHidden(just(true))
    }
}
