/*
 * Ties a screen view model to the activity lifecycle. On each resume the model is attached and
 * records a screen view. It is detached on stop, and its navigation delegate is cleared on
 * destroy. Fragment results are forwarded to the model as back data, while toast and dialog
 * requests do nothing here.
 */
package com.pelranex.util

import com.dralanor.coffeeshop.extensions.multiLet
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory
import com.pelranex.BaseSubscriptionActivity
import com.pelranex.viewmodel.ScreenNavigationDelegate
import com.pelranex.viewmodel.ScreenNavigationViewModel
import com.pelranex.viewmodel.ScreenViewModel
import com.pelranex.viewmodel.ToastMessage

@ItchInjectable
abstract class BaseViewModelActivity<VM : ScreenViewModel> :
    BaseSubscriptionActivity(), ScreenNavigationDelegate {
    lateinit var viewModelsFactory: ViewModelsFactory

    lateinit var componentFactory: ViewModelComponentFactory

    /**
     * Must be assigned before onResume, onStop or onDestroy runs, or the lateinit access throws.
     */
    lateinit var viewModel: VM

    override fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onResume(subscriptionManager)
        viewModel.attach()
        viewModel.trackScreenView()
    }

    override fun onDestroy() {
        // Clearing the delegate means the view model no longer calls back into this activity once
        // it is destroyed.
        if (viewModel is ScreenNavigationViewModel<*>) {
            (viewModel as ScreenNavigationViewModel<*>).setNavigationDelegate(null)
        }

        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Detaching after super.onStop pairs with the attach in onResume, so the model is attached
        // only while the screen is active.
        viewModel.detach()
    }

    override fun showToastMessage(toastMessage: ToastMessage) {
    }

    override fun setFragmentResult(resultKey: String?, resultSerializedData: String?) {
        super.setFragmentResult(resultKey, resultSerializedData)

        // Results reach the view model through handleBackData only after the base class has
        // handled them.
        multiLet(resultKey, resultSerializedData) { key, data ->
            viewModel.handleBackData(key, data)
        }
    }

    override fun showDialog(dialogViewModel: DialogViewModel) {
    }

}
