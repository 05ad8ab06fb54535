/*
 * Drives the address book screen. On each resume it shows a delayed loading indicator and asks
 * AddressController to fetch addresses. It then reads the first address list and shows either an
 * empty view or a new AddressBookAdapter. Clicks on rows, the empty view and the add button all
 * open the editor through one activity-result launcher, and a returned postal code leads to a
 * Voila dialog. Banner clicks go to VoilaNavigationUseCase.
 */
package com.pelranex.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.common.analytics.Screen
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.model.voila.VoilaDialogType
import com.pelranex.controller.AddressController
import com.pelranex.controller.viewdata.AddressViewData
import com.pelranex.databinding.FragmentAddressBookBinding
import com.pelranex.usecase.voila.VoilaNavigationUseCase
import com.pelranex.viewmodel.voila.CFC2VoilaNavigationDelegate

@ItchInjectable
class AddressBookFragment : BaseSettingsSectionFragment(), AddressCFC2BannerClickListener, CFC2VoilaNavigationDelegate, AddressBookAdapter.AddAddressClickListener, AddressBookAdapter.AddressClickListener {

    private val analyticsRepository get() = ServiceLocatorHolder.serviceLocator.analyticsRepository
    /**
     * This is registered in a property initializer, so it exists before the fragment starts, as
     * the activity-result API requires. A null result is ignored. Any other result becomes the
     * postal code of a USER_POSTAL_CODE dialog whose origin is the address book screen.
     */
    private val getEditedAddressContent = registerForActivityResult(EditAddressResultContract()) {
        it?.run {
            navigateToVoilaDialog(
                    VoilaDialogNavigationData(
                            type = VoilaDialogType.USER_POSTAL_CODE,
                            postalCode = it,
                            originScreen = Screen.AddressBook
                    )
            )
        }
    }
    private lateinit var binding: FragmentAddressBookBinding

    /**
     * Both dependencies must be assigned before onResume or a click uses them. Otherwise Kotlin
     * throws for an uninitialized lateinit property.
     */
    lateinit var addressController: AddressController

    lateinit var voilaNavigationUseCase: VoilaNavigationUseCase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager): View {
        binding = FragmentAddressBookBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Callbacks
     */
    override fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onResume(subscriptionManager)
        showDelayedLoadingIndicator()

        // first() takes a single emission, and the addresses are read only after this fetch emits.
        // Both subscriptions are tied to the subscriptionManager passed in.
        this.addressController.fetchAddresses().first().observeOn(uiThreadDispatchQueue).subscribe(subscriptionManager) {
            onFetchSuccessful(subscriptionManager)
        }

        analyticsRepository.trackScreen(Screen.AddressBook)
    }

    private fun onFetchSuccessful(subscriptionManager: SCRATCHSubscriptionManager) {
        addressController.getAddresses().first().observeOn(uiThreadDispatchQueue).subscribe(subscriptionManager) {
            onAddresses(it)
        }
    }

    /**
     * This runs on the UI dispatch queue. It creates a new adapter and layout manager on every
     * call, so each resume rebuilds the list.
     */
    private fun onAddresses(addressList: List<AddressViewData>) {
        hideLoadingIndicator()
        if (addressList.isEmpty()) {
            binding.rvAddressList.isVisible = false
            binding.emptyView.isVisible = true
            binding.emptyView.setOnClickListener {
                // Launching with null gives the editor the same input as the add-address row.
                getEditedAddressContent.launch(null)
            }
        } else {
            binding.emptyView.isVisible = false
            binding.rvAddressList.run {
                isVisible = true
                layoutManager = LinearLayoutManager(context)
                val adapter = AddressBookAdapter()
                adapter.setData(addressList, this@AddressBookFragment, this@AddressBookFragment, this@AddressBookFragment)
                this.adapter = adapter
            }
        }
    }

    override fun addAddressButtonClicked() {
        getEditedAddressContent.launch(null)
    }

    override fun addressClicked(addressViewData: AddressViewData) {
        getEditedAddressContent.launch(addressViewData)
    }

    override fun transferToVoilaButtonClicked(postalCode: String) {
        //Unused
    }

    /**
     * When there is no postal code, it falls back to the navigateToVoila overload that takes only
     * the fragment.
     */
    override fun shopOnlineVoilaButtonClicked(postalCode: String?) {
        if (postalCode != null) {
            voilaNavigationUseCase.navigateToVoila(this, postalCode)
        } else {
            voilaNavigationUseCase.navigateToVoila(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater, subscriptionManager: SCRATCHSubscriptionManager) {
        // Any items already present are removed before the base class handles the menu.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater, subscriptionManager)
    }

    override fun onSaveClicked() {
        //Will not be used in this fragment
    }
}
