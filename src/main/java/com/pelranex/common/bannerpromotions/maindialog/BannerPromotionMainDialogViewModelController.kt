/*
 * Koin creates a new controller for each request. The controller passes the dialog's screen to the
 * base class for analytics and resolves the view model with the navigation data.
 */
package com.pelranex.common.bannerpromotions.maindialog

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class BannerPromotionMainDialogViewModelController(
    navigationData: BannerPromotionMainDialogNavigationData,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<BannerPromotionMainDialogViewModel, BannerPromotionMainDialogNavigationDelegate>(
    screen = Screen.BannerPromotionMainDialog, analyticsUseCase = analyticsUseCase
) {
    /**
     * Set during construction, after the base class has created navigationDelegateProvider and
     * cancellableManager, so both exist when they are passed on.
     */
    override val viewModel: BannerPromotionMainDialogViewModel = get {
        parametersOf(navigationData, navigationDelegateProvider, cancellableManager)
    }
}
