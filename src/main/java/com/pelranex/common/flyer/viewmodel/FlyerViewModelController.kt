/*
 * Builds the flyer screen controller, which takes its view model from Koin and offers the
 * notification permission dialog when the screen first appears. The base controller gets
 * Screen.Flyer and the analytics use case. The dialog request is posted to the UI dispatch queue.
 * It receives a new main-dispatcher coroutine scope and the navigation delegate that the provider
 * returns when the block runs.
 */
package com.pelranex.common.flyer.viewmodel

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.pelranex.common.analytics.Screen
import com.pelranex.common.notifications.usecase.NotificationPermissionDialogUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class FlyerViewModelController(
    analyticsUseCase: AnalyticsUseCase,
    private val notificationDialogUseCase: NotificationPermissionDialogUseCase,
    @Named("DISPATCH_QUEUE_UI") private val uiThreadDispatchQueue: TrikotDispatchQueue,
) : BaseViewModelController<FlyerViewModel, FlyerNavigationDelegate>(Screen.Flyer, analyticsUseCase) {

    /**
     * Resolved through Koin with this controller's delegate provider and cancellable manager.
     */
    override val viewModel: FlyerViewModel = get { parametersOf(navigationDelegateProvider, cancellableManager) }

    /**
     * The notification permission dialog is offered the first time the flyer tab appears.
     */
    override fun onAppearFirst() {
        // The base first-appearance handling runs before the dialog request is queued.
        super.onAppearFirst()
        // The dialog request is posted to the UI queue, so it runs after this method returns
        // rather than inline.
        uiThreadDispatchQueue.dispatch {
            // A new CoroutineScope is created for each request.
            notificationDialogUseCase.showPermissionDialogIfNeeded(CoroutineScope(Dispatchers.Main), navigationDelegateProvider())
        }
    }
}
