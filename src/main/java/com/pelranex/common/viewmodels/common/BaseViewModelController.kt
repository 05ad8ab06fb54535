/*
 * Base controller that binds a screen's view model to its navigation delegate and forwards each
 * lifecycle event to the view model after the framework's own handling. On every appearance, the
 * screen is tracked through analytics before the view model's onAppear runs. Back results go first
 * to the login dialog handler, then to the view model.
 */
package com.pelranex.common.viewmodels.common

import com.dralanor.trikot.viewmodels.declarative.controller.VMDViewModelController
import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.dialog.LoginDialogNavigationData
import org.koin.core.component.KoinComponent

abstract class BaseViewModelController<
        VM : BaseViewModel,
        N : BaseNavigationDelegate>(
    val screen: Screen,
    val analyticsUseCase: AnalyticsUseCase
) :
    VMDViewModelController<VM, N>(), KoinComponent {
    /**
     * Reads navigationDelegate on each call, so callers get the current delegate or null.
     */
    val navigationDelegateProvider: () -> N? = { navigationDelegate }
    open fun onPlatformBackPressed(): Boolean {
        return false
    }

    open fun handleBackData(resultKey: String, resultSerializedData: String) {
        LoginDialogNavigationData.handleBackData(resultKey, resultSerializedData, navigationDelegate)
        viewModel.handleBackData(resultKey, resultSerializedData)
    }

    /**
     * Tracks the screen in analytics each time it appears.
     */
    override fun onAppear() {
        super.onAppear()
        analyticsUseCase.trackScreen(screen)
        viewModel.onAppear()
    }

    override fun onAppearFirst() {
        super.onAppearFirst()
        viewModel.onAppearFirst()
    }

    override fun onDisappear() {
        super.onDisappear()
        viewModel.onDisappear()
    }

    open fun update(route: String) {}
}
