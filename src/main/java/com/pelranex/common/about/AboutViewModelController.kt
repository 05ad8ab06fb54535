/*
 * Koin-created controller that registers the About screen for analytics through its base class. It
 * builds its view model once at construction, passing the base class's cancellableManager and
 * navigationDelegateProvider so the view model's subscriptions and navigation follow the
 * controller.
 */
package com.pelranex.common.about

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.annotation.Factory

@Factory
class AboutViewModelController(
    i18N: I18N,
    aboutUseCase: AboutUseCase,
    topBarUseCase: TopBarUseCase,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<AboutViewModel, AboutNavigationDelegate>(Screen.About, analyticsUseCase) {
    override val viewModel = AboutViewModelImpl(i18N, cancellableManager, aboutUseCase, topBarUseCase, navigationDelegateProvider)
}
