/*
 * Base fragment for screens run by a view model controller; the subclass supplies the controller
 * and a Compose body, and a shared delegate does the wiring. onCreate hands the controller to the
 * delegate before starting it. onCreateView asks the delegate for a view that renders
 * ComposableContent with the view model. Lifecycle, visibility, result and route callbacks go to
 * the delegate, while back presses and pause go straight to the controller.
 */
package com.pelranex.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.pelranex.BaseFragment
import com.pelranex.common.fragmentdelegate.VMDFragmentDelegate
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.BaseViewModel
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.util.TabNavigableFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The one delegate instance is given to BaseFragment and also kept here, so both act on the same
 * state.
 */
abstract class PelranexViewModelFragment<VMC : BaseViewModelController<VM, N>, VM : BaseViewModel, N : BaseNavigationDelegate>(
    private val fragmentDelegate: VMDFragmentDelegate<VMC, VM, N> = VMDFragmentDelegate()
) : BaseFragment(fragmentDelegate), ResultHandlingFragment, TabNavigableFragment, CommonUpdatableFragment {

    val viewModel: VM
        get() = fragmentDelegate.viewModel

    override fun onCreate(
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
        super.onCreate(savedInstanceState, subscriptionManager)
        // Must come before fragmentDelegate.onCreate so the delegate has a controller to start,
        // which means subclasses must be able to return viewModelController already during
        // onCreate.
        fragmentDelegate.viewModelController = viewModelController
        fragmentDelegate.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View =
        fragmentDelegate.onCreateView {
            ComposableContent(it)
        }

    @Composable
    abstract fun ComposableContent(viewModel: VM)

    override fun onBackPressed() {
        // The controller handles back first, and the default back handling runs only when it
        // returns false.
        if (!viewModelController.onPlatformBackPressed()) {
            super.onBackPressed()
        }
    }

    abstract val viewModelController: VMC

    override fun onDestroy() {
        super.onDestroy()
        fragmentDelegate.onDestroy()
    }

    override fun handleResult(resultKey: String?, resultSerializedData: String?) {
        fragmentDelegate.handleResult(resultKey, resultSerializedData)
    }

    override fun onBecameHidden() {
        fragmentDelegate.onBecameHidden()
    }

    override fun onBecameVisible() {
        fragmentDelegate.onBecameVisible()
    }

    override fun onPause() {
        super.onPause()
        // Called after super.onPause, so the controller is told it disappeared on every pause, not
        // only when the fragment is removed.
        viewModelController.onDisappear()
    }

    val resetLiveData : MutableLiveData<Boolean> = MutableLiveData(false)

    override fun reset() {
        // Signal a reset for a short moment, then clear the flag
        lifecycleScope.launch {
            resetLiveData.value = true

            // The coroutine runs in lifecycleScope, so the pending clear is cancelled along with
            // it if the fragment's lifecycle is destroyed during the 800 ms wait.
            delay(800)

            resetLiveData.value = false
        }
    }

    override fun update(route: String) {
        fragmentDelegate.update(route)
    }
}
