/*
 * Creates the banner promotion login dialog controller, which reports under
 * Screen.BannerPromotionLogin through its base and resolves its view model from Koin.
 */
package com.pelranex.common.bannerpromotion

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class BannerPromotionLoginViewModelController(
    @InjectedParam navigationData: BannerPromotionLoginDialogNavigationData,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<BannerPromotionLoginDialogViewModel, BannerPromotionLoginNavigationDelegate>(
    Screen.BannerPromotionLogin, analyticsUseCase
) {
    /**
     * Resolved from Koin with navigationData, navigationDelegateProvider and cancellableManager
     * passed positionally, so the view model's constructor must take them in this order.
     */
    override val viewModel: BannerPromotionLoginDialogViewModel = get(
        parameters = {
            parametersOf(
                navigationData,
                navigationDelegateProvider,
                cancellableManager
            )
        }
    )
}
