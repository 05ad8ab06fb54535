/*
 * Builds its view model with the route address_phone_number_entry and itself as navigation
 * delegate, and wires the title, field and add button by hand. A cancel is turned into the close
 * button's tap. close() dismisses the dialog and forwards a non-null route to the hosting
 * BaseCheckoutActivity.
 */
package com.pelranex.checkout

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.android.factory.create
import com.pelranex.binding.FocusableTextFieldBindingAdapter
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.DialogAddPhoneNumberBinding
import com.pelranex.util.DialogFragmentViewModel
import com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogNavigationDelegate
import com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel

/**
 * Asks for the phone number that the chosen checkout address lacks. The view model closes the
 * dialog with a route holding the number (or null when dismissed); the route goes to the checkout
 * screen that opened the dialog.
 */
@ItchInjectable
class AddPhoneNumberDialogFragment :
    DialogFragmentViewModel<AddressPhoneNumberEntryDialogViewModel, AddressPhoneNumberEntryDialogNavigationDelegate>(),
    AddressPhoneNumberEntryDialogNavigationDelegate {

    companion object {
        private const val ROUTE = "address_phone_number_entry"

        fun newInstance(): AddPhoneNumberDialogFragment = AddPhoneNumberDialogFragment()
    }

    override fun createViewModel(): AddressPhoneNumberEntryDialogViewModel {
        // Passing this as the delegate is how close() here gets called.
        return componentFactory.create<AddressPhoneNumberEntryDialogViewModel, SCRATCHRoute>(SCRATCHRoute(ROUTE), this)
    }

    /**
     * The layout holds, in order, the title, the phone number field and the add button.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View {
        val binding = DialogAddPhoneNumberBinding.inflate(inflater, container, false)
        val root = binding.root as ViewGroup
        // Children are taken by index, so a layout with another order or view type makes these
        // casts throw ClassCastException.
        val title = root.getChildAt(0) as TextView
        val field = root.getChildAt(1) as EditText
        val addButton = root.getChildAt(2) as Button

        // With no base activity or string source the title gets null, which TextView shows as
        // empty.
        title.text = baseActivity?.localizedStringSource?.get(LocalizedString.CHECKOUT_ENTER_ADDRESS_PHONE_NUMBER_TITLE)
        FocusableTextFieldBindingAdapter().bind(field, viewModel.textField)
        addButton.text = viewModel.addPhoneNumberButton.title
        // tap is read at click time; a null tap makes the click do nothing.
        addButton.setOnClickListener { viewModel.addPhoneNumberButton.tap?.perform() }
        return root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or a touch outside cancels the dialog. Running the close button's tap lets
        // the view model close the same way as it does for its close button.
        viewModel.closeButton.tap?.perform()
    }

    override fun close(route: SCRATCHRoute?) {
        // dismissAllowingStateLoss dismisses even after the state is saved.
        dismissAllowingStateLoss()
        // A null route, or a host that is not a BaseCheckoutActivity, only dismisses the dialog.
        if (route != null) {
            (activity as? BaseCheckoutActivity)?.processAddPhoneNumberRoute(route)
        }
    }
}
