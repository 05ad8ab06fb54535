/*
 * Base activity that ties a view-model controller to the activity lifecycle. The activity itself
 * acts as the controller's navigation delegate of type N: it attaches on create and resume and
 * detaches on pause. It forwards first creation, appear and disappear events, and returned results
 * to the controller.
 */
package com.pelranex.main

import android.content.Intent
import android.os.Bundle
import com.dralanor.coffeeshop.extensions.multiLet
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.BaseViewModel
import com.pelranex.common.viewmodels.common.BaseViewModelController

abstract class BaseRootActivity<VMC : BaseViewModelController<VM, N>, VM : BaseViewModel, N : BaseNavigationDelegate>: BaseDeepLinkActivity() {
    abstract val viewModelController: VMC
    /**
     * Lazy, so viewModelController, which subclasses supply, is read only on first use.
     */
    val viewModel: VM by lazy { viewModelController.viewModel }

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        setNavigationDelegate()
        // The controller's onCreate runs only on a fresh start, not after recreation.
        savedInstanceState ?: viewModelController.onCreate()
    }

    private fun setNavigationDelegate() {
        viewModelController.navigationDelegate = this as? N
            ?: throw IllegalStateException("ViewModelActivity ${this::class.simpleName} must conform to its navigation delegate")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent
    }

    override fun handleActivityResult(resultKey: String, resultData: String) {
        super.handleActivityResult(resultKey, resultData)
        viewModelController.handleBackData(resultKey, resultData)
    }

    override fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onResume(subscriptionManager)
        setNavigationDelegate()
        viewModelController.onAppear()
    }

    override fun onPause() {
        super.onPause()
        viewModelController.onDisappear()
        // The delegate is cleared on pause and set again in onResume, so the controller has a
        // delegate only while the activity is in the foreground.
        viewModelController.navigationDelegate = null
    }

    override fun setFragmentResult(resultKey: String?, resultSerializedData: String?) {
        super.setFragmentResult(resultKey, resultSerializedData)

        multiLet(resultKey, resultSerializedData) { key, serializedData ->
            viewModelController.handleBackData(key, serializedData)
        }
    }
}
