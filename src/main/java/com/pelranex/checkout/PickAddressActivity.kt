/*
 * Shows the user's saved addresses as a selectable list and returns the chosen one to the caller
 * as an activity result. The launch extras are copied into the annotated fields, onCreate builds
 * the toolbar, the list and the OK button, and onResume loads addresses from addressController
 * into a PickAddressAdapter. The adapter owns the selection, and the OK button reads it back and
 * returns it under PICK_ADDRESS_KEY. Banner buttons in the list rows call back into this activity,
 * which hands them to the two Voila use cases.
 */
package com.pelranex.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.f2prateek.dart.InjectExtra
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel
import com.pelranex.AndroidScope
import com.pelranex.BaseSubscriptionActivity
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.bridge.SSONavigationDataCore
import com.pelranex.bridge.VoilaAvailabilityTypeCore
import com.pelranex.bridge.transfershoppingcarttovoila.TransferShoppingCartToVoilaSourceCore
import com.pelranex.common.analytics.Screen
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.model.voila.VoilaDialogType
import com.pelranex.controller.AddressController
import com.pelranex.controller.viewdata.AddressViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityPickAddressBinding
import com.pelranex.settings.AddressCFC2BannerClickListener
import com.pelranex.shared.TintHelper
import com.pelranex.shared.ToolbarHelper
import com.pelranex.usecase.voila.TransferToVoilaUseCase
import com.pelranex.usecase.voila.VoilaNavigationUseCase
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.voila.CFC2VoilaNavigationDelegate

@ItchInjectable
class PickAddressActivity : BaseSubscriptionActivity(), AddressCFC2BannerClickListener, CFC2VoilaNavigationDelegate {

    /**
     * This flag and shouldShowVoilaDialogAndBanner are passed to the adapter to control how rows
     * are shown; it stays false if no extra is injected.
     */
    @InjectExtra
    @JvmField
    var canOnlySelectAddressOutsideVoilaArea = false

    /**
     * Applied as the adapter's selection every time addresses arrive in onResume; null means no
     * row starts selected.
     */
    @InjectExtra
    @JvmField
    var initialSelectedAddress: AddressViewData? = null

    @InjectExtra
    @JvmField
    var hideAddressType = false

    /**
     * Sets the toolbar title (true gives the shipping title, false the billing title), the
     * adapter's banner flag and the flag passed to the add-address screen.
     */
    @InjectExtra
    @JvmField
    var shouldShowVoilaDialogAndBanner = true

    @InjectExtra
    lateinit var toolbarTitle: String

    lateinit var addressController: AddressController

    lateinit var voilaNavigationUseCase: VoilaNavigationUseCase
    lateinit var transferToVoilaUseCase: TransferToVoilaUseCase

    init {
        // Runs while the instance is constructed, ahead of onCreate and onResume, which read the
        // lateinit collaborators declared above; reading one that was never assigned throws
        // UninitializedPropertyAccessException.
        AndroidScope.get().inject(this)
    }

    private lateinit var binding: ActivityPickAddressBinding

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)

        // binding must be assigned before the setup calls below, because each of them reaches its
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_address)

        setupActionBar()

        // Keeps the soft keyboard hidden when the screen opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        setupRecyclerView()

        setupOkButton()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.title = if (shouldShowVoilaDialogAndBanner) {
            localizedStringSource.get(LocalizedString.CHECKOUT_SHIPPING_ADDRESS_TITLE)
        } else {
            localizedStringSource.get(LocalizedString.CHECKOUT_BILLING_ADDRESS_TITLE)
        }

        supportActionBar?.setHomeAsUpIndicator(TintHelper.createDrawable(R.color.toolbarText, R.drawable.ic_close_white_24dp, this))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView() {
        // The adapter keeps the selection, and this activity reads it only through casts in
        // onResume and setActivityResult, so changing the adapter's type breaks both casts.
        binding.recyclerViewSelectableAddressList.adapter = PickAddressAdapter(shouldShowVoilaDialogAndBanner, canOnlySelectAddressOutsideVoilaArea, this)
        binding.recyclerViewSelectableAddressList.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onResume(subscriptionManager)

        // Runs on every resume, so returning from the add-address screen reloads the list. Results
        // are moved to uiThreadDispatchQueue because setData calls notifyDataSetChanged, which
        // must run on the main thread. Each delivery also re-applies initialSelectedAddress, which
        // replaces any row the user picked before.
        addressController.getAddresses()
            .observeOn(uiThreadDispatchQueue)
            .subscribe(subscriptionManager) {
                (binding.recyclerViewSelectableAddressList.adapter as PickAddressAdapter).setData(it, initialSelectedAddress)
            }
    }

    private fun setupOkButton() {
        binding.okButton.setOnClickListener {
            // The result is set before finish() so the caller receives it in its result callback.
            setActivityResult()
            finish()
        }
    }

    private fun setActivityResult() {
        val resultIntent = Intent()
        // Stores whatever the adapter holds at click time, which is null if no address was ever
        // selected.
        resultIntent.putExtra(PICK_ADDRESS_KEY, (binding.recyclerViewSelectableAddressList.adapter as PickAddressAdapter).selectedAddress)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    override fun onCreateOptionsMenu(menu: Menu, subscriptionManager: SCRATCHSubscriptionManager): Boolean {
        binding.toolbar.inflateMenu(R.menu.checkout_address_menu)
        ToolbarHelper.colorToolbarMenu(this, binding.toolbar, false)
        return super.onCreateOptionsMenu(menu, subscriptionManager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add -> {
                // Opens the address editor with voilaDialogIsTransferType set to true; the new
                // address appears here when onResume reloads the list.
                startActivity(
                    Henson.with(this)
                        .gotoEditAddressActivity()
                        .shouldShowVoilaDialogAndBanner(shouldShowVoilaDialogAndBanner)
                        .voilaDialogIsTransferType(true)
                        .build()
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val PICK_ADDRESS_KEY = "pickAddress"
    }

    /**
     * Called from a row's banner button with that row's postal code.
     */
    override fun shopOnlineVoilaButtonClicked(postalCode: String) {
        voilaNavigationUseCase.navigateToVoila(this, postalCode)
    }

    override fun transferToVoilaButtonClicked(postalCode: String) {
        // Tries to build the product list for a cart transfer. On success it shows the transfer
        // dialog for this postal code, and on error it falls back to the plain Voila dialog,
        // tagged with Screen.PickAddress as its origin.
        transferToVoilaUseCase.buildProductsListForTransferToVoilaDialog()
            .onSuccess { productsList ->
                showVoilaTransferDialogFragment(
                    VoilaAvailabilityTypeCore.USER_POSTAL_CODE,
                    postalCode,
                    productsList,
                    TransferShoppingCartToVoilaSourceCore.CART,
                    postalCode = postalCode
                )
            }
            .onError {
                navigateToVoilaDialog(
                    VoilaDialogNavigationData(
                        VoilaDialogType.USER_POSTAL_CODE,
                        postalCode,
                        originScreen = Screen.PickAddress
                    )
                )
            }
    }

    /**
     * These delegate callbacks do nothing on this screen, so SSO navigation, dialog and toast
     * requests sent here are dropped.
     */
    override fun navigateToVoilaSSO(ssoNavigationDataCore: SSONavigationDataCore) {
        // Nothing to do here
    }

    override fun showDialog(dialogViewModel: DialogViewModel) {
        // Nothing to do here
    }

    override fun showToastMessage(toastMessage: ToastMessage) {
        // Nothing to do here
    }
}
