/*
 * Links the maintenance view model to the Maintenance screen and the analytics use case through
 * BaseViewModelController, with Koin making a new controller for each request.
 */
package com.pelranex.common.maintenance

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class MaintenanceViewModelController(analyticsUseCase: AnalyticsUseCase) :
    BaseViewModelController<MaintenanceViewModel, MaintenanceNavigationDelegate>(Screen.Maintenance, analyticsUseCase) {
    /**
     * Resolved from Koin with the controller's cancellableManager as parameter, so the view
     * model's bindings run under that manager.
     */
    override val viewModel: MaintenanceViewModel = get { parametersOf(cancellableManager) }
}
