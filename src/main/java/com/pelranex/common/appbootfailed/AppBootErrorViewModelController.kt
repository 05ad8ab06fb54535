/*
 * Supplies the boot-failure screen's view model through Koin, and passes the AppBootFailed screen
 * and the analytics use case to the base controller.
 */
package com.pelranex.common.appbootfailed

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class AppBootErrorViewModelController(
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<AppBootErrorViewModel, AppBootErrorNavigationDelegate>(
    Screen.AppBootFailed,
    analyticsUseCase
) {
    /**
     * Resolved from Koin when the controller is built, with the base controller's navigation
     * delegate provider and cancellable manager as injection parameters.
     */
    override val viewModel: AppBootErrorViewModel = get {
        parametersOf(
            navigationDelegateProvider,
            cancellableManager
        )
    }
}
