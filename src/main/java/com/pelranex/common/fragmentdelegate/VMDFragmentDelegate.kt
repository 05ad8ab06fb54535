/*
 * Connects a fragment to a view model controller. onCreate starts the controller and registers the
 * fragment as its navigation delegate. onCreateView hosts Compose content bound to the
 * controller's view model, and visibility changes drive the controller's onAppear and onDisappear.
 * Route updates and screen results are forwarded to the controller. viewModelController must be
 * set before any of these calls, and onDestroy clears the delegate again.
 */
package com.pelranex.common.fragmentdelegate

import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import com.mikepenz.materialize.util.KeyboardUtil
import com.dralanor.coffeeshop.extensions.multiLet
import com.pelranex.common.CommonUpdatableFragment
import com.pelranex.common.ResultHandlingFragment
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.BaseScreenViewModel
import com.pelranex.common.viewmodels.common.BaseViewModel
import com.pelranex.common.viewmodels.common.BaseViewModelController
import androidx.compose.ui.platform.ComposeView

class VMDFragmentDelegate<VMC : BaseViewModelController<VM, N>, VM : BaseViewModel, N : BaseNavigationDelegate> :
    FragmentDelegate(),
    CommonUpdatableFragment,
    ResultHandlingFragment {

    /**
     * Must be assigned before first use; viewModel and every forwarding method read it.
     */
    lateinit var viewModelController: VMC

    /**
     * Read through the controller on each access rather than stored, so it follows whatever view
     * model the controller holds.
     */
    val viewModel: VM
        get() = viewModelController.viewModel

    override fun update(route: String) {
        viewModelController.update(route)
    }

    override fun handleResult(resultKey: String?, resultSerializedData: String?) {
        multiLet(resultKey, resultSerializedData) { resultKey, resultSerializedData ->
            viewModelController.handleBackData(resultKey, resultSerializedData)
        }
    }

    fun onCreate() {
        // The controller's onCreate runs before the navigation delegate is assigned below, so it
        // cannot reach this fragment through the delegate.
        viewModelController.onCreate()

        // Check that the fragment is conforming to the ViewModel's navigation delegate
        val navigationDelegate = fragment as? BaseNavigationDelegate
        if (navigationDelegate != null) {
            // N is erased at runtime, so this cast adds no check beyond the BaseNavigationDelegate
            // test above.
            @Suppress("UNCHECKED_CAST")
            viewModelController.navigationDelegate = navigationDelegate as N
        } else {
            Log.e("VMDFragmentDelegate", "Fragment ${this::class.simpleName} must conform to its navigation delegate")
        }
    }

    fun onCreateView(content: @Composable (VM) -> Unit): View =
        ComposeView(fragment.requireContext()).apply {
            // The lambda reads viewModel when composing, so content receives the controller's view
            // model at that time.
            setContent { content(viewModel) }
        }

    override fun onBecameVisible() {
        super.onBecameVisible()
        // onAppear runs before the top bar is set. Only a BaseScreenViewModel supplies a top bar;
        // with other view models the activity's top bar is left unchanged.
        viewModelController.onAppear()

        (viewModel as? BaseScreenViewModel)?.let { screenViewModel ->
            baseActivity?.setTopBarViewModel(screenViewModel.topBarViewModel)
        }
    }

    override fun onBecameHidden() {
        super.onBecameHidden()
        viewModelController.onDisappear()

        // Hides the keyboard and clears focus so input on this screen does not stay active after
        // it is hidden.
        KeyboardUtil.hideKeyboard(fragment.activity)
        fragment.view?.clearFocus()
    }

    fun onDestroy() {
        viewModelController.navigationDelegate = null
    }

    /**
     * Reports a dialog dismissal to the activity; nothing happens when no activity is present.
     */
    fun onDismiss() {
        baseActivity?.onDialogDismissed()
    }
}
