/*
 * Shows a form for creating or editing one saved address, and for deleting an existing one. The
 * fragment arguments are read in onCreate, so currentAddressViewData is set before onCreateView
 * decides whether to show the delete button. Fields start unfocusable and become editable in
 * onResume, after populateFields has filled them and started the country and province lookup. The
 * lookup results are cached in countries and provinces, and onSaveClicked reads them to turn the
 * typed names into codes. Saving validates an editable copy, then checks the postal code against
 * the Voila area. It then either opens a Voila dialog or creates or updates the address and
 * reports it through the activity result.
 */
package com.pelranex.settings

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.materialize.util.KeyboardUtil
import com.dralanor.coffeeshop.util.textwatcher.PostalCodeTextWatcher
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.utilities.VMDDispatchQueues
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.VoilaAvailabilityTypeCore
import com.pelranex.bridge.transfershoppingcarttovoila.TransferShoppingCartToVoilaSourceCore
import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.analytics.Screen
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.model.voila.VoilaDialogType
import com.pelranex.common.voila.usecase.VoilaAreaUseCase
import com.pelranex.controller.AddressController
import com.pelranex.controller.LookUpController
import com.pelranex.controller.viewdata.AddressViewData
import com.pelranex.controller.viewdata.EditableAddressViewData
import com.pelranex.controller.viewdata.LookUpValueListViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.FragmentProfileAddressBinding
import com.pelranex.extensions.SnackBar
import com.pelranex.extensions.validateField
import com.pelranex.usecase.voila.TransferToVoilaUseCase

@ItchInjectable
class EditAddressFragment : BaseSettingsSectionFragment() {

    companion object {
        private const val ADDRESS_VIEW_DATA = "addressViewData"
        private const val VOILA_IS_TRANSFER = "voilaIsTransfer"
        private const val SHOW_VOILA = "showVoila"
        /**
         * Public so the caller can read the saved address from the result Intent that
         * setAddressViewDataResult builds under this key.
         */
        const val CREATE_ADDRESS_KEY = "createAddress"

        /**
         * Packs both Voila flags and the address into the arguments Bundle. A null addressViewData
         * puts the screen in create mode, which hides the delete button and makes save call
         * createAddress instead of updateAddress.
         */
        fun newInstance(
            voilaDialogIsTransferType: Boolean = false,
            shouldShowVoilaDialogAndBanner: Boolean = false,
            addressViewData: AddressViewData?
        ): EditAddressFragment {
            return EditAddressFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(VOILA_IS_TRANSFER, voilaDialogIsTransferType)
                    putBoolean(SHOW_VOILA, shouldShowVoilaDialogAndBanner)
                    putSerializable(ADDRESS_VIEW_DATA, addressViewData)
                }
            }
        }
    }

    /**
     * The lateinit controllers must be assigned before onResume calls populateFields, or reading
     * them throws UninitializedPropertyAccessException.
     */
    lateinit var lookUpController: LookUpController

    lateinit var addressController: AddressController

    lateinit var transferToVoilaUseCase: TransferToVoilaUseCase

    /**
     * Created once when the fragment is constructed, unlike analyticsRepository below, which is
     * looked up from the service locator on every read.
     */
    private val voilaAreaUseCase: VoilaAreaUseCase = ServiceLocatorHolder.serviceLocator.createVoilaAreaUseCase()

    private val analyticsRepository: AnalyticsRepository
        get() = ServiceLocatorHolder.serviceLocator.analyticsRepository

    private var voilaDialogIsTransferType: Boolean = false

    private var shouldShowVoilaDialogAndBanner: Boolean = false

    private lateinit var binding: FragmentProfileAddressBinding

    /**
     * Null means a new address is being created. It is only assigned in onCreate and is never
     * updated from what the user types.
     */
    private var currentAddressViewData: AddressViewData? = null

    /**
     * Null until the lookup subscription in populateFields delivers a result, so a save made
     * before that passes null lists to getSaveValueFromLookupList.
     */
    private var countries: LookUpValueListViewData? = null

    private var provinces: LookUpValueListViewData? = null

    /**
     * Lazy because binding only exists after onCreateView inflates it, and deactivateFields is the
     * first access. The province, country and address type fields are not in this list, so the
     * activate and deactivate toggles leave them alone.
     */
    private val editTexts by lazy {
        with(binding) {
            listOf(
                etAddressName,
                etFirstName,
                etLastName,
                etAddress,
                etPostalCode,
                etCity,
                etPhoneNumber
            )
        }
    }

    /**
     * Unlike editTexts, this list includes the province and country layouts. hideAllErrors is its
     * only user.
     */
    private val textInputLayouts by lazy {
        with(binding) {
            listOf(
                tilAddressName,
                tilFirstName,
                tilLastName,
                tilAddress,
                tilCity,
                tilPostalCode,
                tilProvince,
                tilCountry,
                tilPhoneNumber
            )
        }
    }

    /**
     * The positions carry meaning: 0 none, 1 billing, 2 shipping, 3 both. populateAddressType
     * picks one by index, and onSaveClicked compares the displayed text against these exact
     * entries.
     */
    private val addressTypes by lazy {
        listOf(
            localizedStringSource.get(LocalizedString.USER_PROFILE_ADDRESS_SET_AS_NONE),
            localizedStringSource.get(LocalizedString.USER_PROFILE_ADDRESS_SET_AS_BILLING),
            localizedStringSource.get(LocalizedString.USER_PROFILE_ADDRESS_SET_AS_SHIPPING),
            localizedStringSource.get(LocalizedString.USER_PROFILE_ADDRESS_SET_AS_BOTH)
        )
    }

    /**
     * Reads the three arguments. A missing Bundle or a missing key leaves both flags false and the
     * address null, so the screen runs in create mode without Voila handling.
     */
    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        currentAddressViewData = arguments?.getSerializable(ADDRESS_VIEW_DATA) as? AddressViewData
        voilaDialogIsTransferType = arguments?.getBoolean(VOILA_IS_TRANSFER) ?: false
        shouldShowVoilaDialogAndBanner = arguments?.getBoolean(SHOW_VOILA) ?: false
    }

    /**
     * Inflates the form, locks the text fields, attaches the postal code and phone watchers once
     * per view, and sets up the delete button. The button's listener keeps the subscriptionManager
     * passed here for the later delete call.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View? {

        binding = FragmentProfileAddressBinding.inflate(inflater, container, false)

        // Fields stay disabled until they are populated in onResume
        deactivateFields()

        binding.etPostalCode.addTextChangedListener(PostalCodeTextWatcher(true))
        binding.etPhoneNumber.addTextChangedListener(CustomPhoneTextWatcherAdapter(binding.etPhoneNumber))

        // The delete button is only visible when an existing address was passed in.
        binding.addressDelete.apply {
            visibility = if (currentAddressViewData == null) {
                View.GONE
            } else View.VISIBLE

            setOnClickListener {
                onDeleteClicked(it, subscriptionManager)
            }
        }

        return binding.root
    }

    /**
     * Runs on every resume, so the fields are reset to currentAddressViewData's values and a new
     * lookup subscription starts each time. The fields are only activated after populateFields has
     * set their text.
     */
    override fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onResume(subscriptionManager)

        populateFields(currentAddressViewData, subscriptionManager)
        activateFields()

        analyticsRepository.trackScreen(Screen.EditAddress)
    }

    /**
     * When the device is offline, only the no-internet snackbar is shown. Otherwise a confirmation
     * dialog appears, and its positive action deletes only if an address exists.
     */
    private fun onDeleteClicked(clickedView: View, subscriptionManager: SCRATCHSubscriptionManager) {
        if (isReachable) {

            MaterialDialog.Builder(clickedView.context)
                .title(localizedStringSource.get(LocalizedString.USER_PROFILE_DELETE_ADDRESS_TITLE))
                .content(localizedStringSource.get(LocalizedString.USER_PROFILE_DELETE_ADDRESS_CONFIRMATION))
                .onPositive { _, _ ->
                    if (currentAddressViewData != null) {
                        deleteAddress(subscriptionManager)
                    }
                }
                .onNegative { dialog, _ -> dialog.dismiss() }
                .negativeText(localizedStringSource.get(LocalizedString.CANCEL))
                .positiveText(localizedStringSource.get(LocalizedString.ACTION_DELETE))
                .cancelable(true)
                .theme(com.afollestad.materialdialogs.Theme.LIGHT)
                .cancelListener { dialog -> dialog?.dismiss() }
                .show()

        } else {
            SnackBar.show(view, localizedStringSource.get(LocalizedString.NO_INTERNET_MESSAGE), Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Takes just the first result of the delete call and handles it on the UI dispatch queue.
     * Success pops back out of the screen, and a failure shows the error's localized message.
     */
    private fun deleteAddress(subscriptionManager: SCRATCHSubscriptionManager) {
        addressController.deleteAddress(currentAddressViewData)
                .first()
                .observeOn(uiThreadDispatchQueue)
                .subscribe(subscriptionManager) {
                    if (it.isSuccess) {
                        activity?.onBackPressed()
                    } else {
                        SnackBar.show(view, it.error.localizedMessage, Snackbar.LENGTH_SHORT)
                    }
                }
    }

    /**
     * Builds the address from the form and validates it. It then checks the postal code's Voila
     * area and either shows a Voila dialog or saves. A new spinner dialog is shown on every click
     * and is hidden on each path that ends a save attempt.
     */
    override fun onSaveClicked() {
        val progressDialog = ProgressDialog(activity)

        progressDialog.apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            isIndeterminate = true
            setMessage(localizedStringSource.get(LocalizedString.ADDRESS_BOOK_SAVING_CONTENT))
        }.show()

        KeyboardUtil.hideKeyboard(activity)

        showDelayedLoadingIndicator()

        // editableCopy keeps the edits off currentAddressViewData. With no current address, the
        // controller supplies an empty one to fill in.
        val viewDataToSave = currentAddressViewData?.editableCopy() ?: addressController.createEmptyAddress()

        with(viewDataToSave) {
            name = binding.etAddressName.text.toString()
            firstName = binding.etFirstName.text.toString()
            lastName = binding.etLastName.text.toString()
            line1 = binding.etAddress.text.toString()
            city = binding.etCity.text.toString()
            postalCode = binding.etPostalCode.text.toString()
            regionCode = getSaveValueFromLookupList(provinces, binding.etProvince.text.toString())
            countryCode = getSaveValueFromLookupList(countries, binding.etCountry.text.toString())
            // The phone field holds the number and the extension together (populateFields
            // concatenates them), so both values are split back out of the same text.
            phoneNumber = getPhoneNumberFromString(binding.etPhoneNumber.text.toString())
            phoneExtension = getExtensionFromPhoneNumberString(binding.etPhoneNumber.text.toString())

            // Example: if "Both" (index 3) is selected, billing and shipping are both set true.
            // "Billing" (index 1) sets only billing. "None", or any text not in the list, leaves
            // both false.
            val addressType = binding.etAddressType.text.toString()
            setIsPreferredBilling((addressType == addressTypes[1]) || (addressType == addressTypes[3]))
            setIsPreferredShipping((addressType == addressTypes[2]) || (addressType == addressTypes[3]))
        }

        if (viewDataToSave.isValid) {
            hideAllErrors()
            // isValid has passed, but a null postal code still ends the save here before the area
            // check.
            val userPostalCode = viewDataToSave.postalCode ?: return

            voilaAreaUseCase.isPostalCodeInsideVoilaArea(userPostalCode)
                .first()
                .observeOn(VMDDispatchQueues.uiQueue)
                .subscribe(CancellableManager()) { isInsideVoilaArea ->
                    if (shouldShowVoilaDialogAndBanner && isInsideVoilaArea && !addressIsOnlyBilling(viewDataToSave)) {
                        progressDialog.hide()
                        showVoilaDialog(userPostalCode)
                    } else {
                        // Whether currentAddressViewData exists decides between update and create,
                        // matching the delete button's visibility rule.
                        val saveAddressSingle =
                            if (currentAddressViewData != null)
                                addressController.updateAddress(viewDataToSave)
                            else
                                addressController.createAddress(viewDataToSave)

                        saveAddressSingle
                            .first()
                            .observeOn(uiThreadDispatchQueue)
                            .subscribe(legacySubscriptionManager) { result ->
                                progressDialog.hide()
                                if (result.isSuccess) {
                                    // The saved address is returned to the caller. For a
                                    // billing-only address inside the area,
                                    // sendPostalCodeToAddressBookFragment then replaces that
                                    // result with one that holds only the postal code.
                                    setAddressViewDataResult(requireActivity(), result.result)
                                    if (isInsideVoilaArea) {
                                        if (addressIsOnlyBilling(viewDataToSave)) {
                                            sendPostalCodeToAddressBookFragment(userPostalCode)
                                        }
                                    }
                                    requireActivity().onBackPressed()
                                } else {
                                    SnackBar.show(view, result.error.localizedMessage, Toast.LENGTH_SHORT)
                                }
                            }
                    }
                }
        } else {
            // Marks each field that failed validation and shows the generic missing-fields
            // message, without calling the controller.
            highlightFieldsWithErrorsAndPopMessage(viewDataToSave)
            SnackBar.show(
                view,
                localizedStringSource.get(LocalizedString.ADDRESS_FIELDS_MISSING),
                Toast.LENGTH_SHORT
            )
            progressDialog.hide()
        }
    }

    /**
     * True only for the "Billing" type. "Both" sets both flags, so it returns false.
     */
    internal fun addressIsOnlyBilling(addressViewData: AddressViewData): Boolean {
        return addressViewData.isPreferredBilling && !addressViewData.isPreferredShipping
    }

    /**
     * Text fields are filled only when an address exists, but the address type is always set, to
     * "None" for a new address. The combined country and province lookup is taken once. If either
     * result is null, the subscription returns before the dropdowns are set up. A null countries
     * result stops it before provinces is assigned.
     */
    private fun populateFields(
        currentAddressViewData: AddressViewData?,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
        currentAddressViewData?.let {
            binding.etAddressName.setText(it.name)
            binding.etFirstName.setText(it.firstName)
            binding.etLastName.setText(it.lastName)
            binding.etAddress.setText(it.line1)
            binding.etPostalCode.setText(it.postalCode)
            binding.etCity.setText(it.city)
            // Number and extension go into one field, and onSaveClicked splits them back apart.
            binding.etPhoneNumber.setText(it.phoneNumber + it.phoneExtension)
        }
        populateAddressType(currentAddressViewData)

        SCRATCHObservableCombinePair(
            lookUpController.countries,
            lookUpController.provinces
        ).first()
            .observeOn(uiThreadDispatchQueue)
            .subscribe(subscriptionManager) {
                countries = it.first().result ?: return@subscribe
                provinces = it.second().result ?: return@subscribe

                countries?.let { setupAutoCompleteField(binding.etCountry, it) }
                provinces?.let { setupAutoCompleteField(binding.etProvince, it) }

                currentAddressViewData?.let { addressViewData ->
                    populateCountryAndProvince(addressViewData, countries, provinces)
                }
            }
    }

    /**
     * Chooses the addressTypes index from the two preference flags. Example: billing true and
     * shipping false gives index 1. A null address falls through to 0. Tapping the field opens the
     * dropdown, and the item click listener does nothing, so a picked entry only changes the
     * field's text.
     */
    private fun populateAddressType(addressViewData: AddressViewData?) {
        val adapter = ArrayAdapter(
            binding.etAddressType.context,
            android.R.layout.simple_dropdown_item_1line,
            addressTypes
        )
        val addressTypeId = when {
            addressViewData?.isPreferredBilling == true && addressViewData.isPreferredShipping -> {
                3
            }
            addressViewData?.isPreferredBilling == true -> {
                1
            }
            addressViewData?.isPreferredShipping == true -> {
                2
            }
            else -> {
                0
            }
        }
        binding.etAddressType.apply {
            setText(addressTypes[addressTypeId])
            setAdapter(adapter)
            setOnClickListener { showDropDown() }
            setOnItemClickListener { _, _, _, _ -> }
        }
    }

    /**
     * Matches stored codes against each list entry's value and shows that entry's displayName.
     * When several entries match, the last one wins. When none match, the field keeps its current
     * text.
     */
    private fun populateCountryAndProvince(
        addressViewData: AddressViewData,
        countries: LookUpValueListViewData?,
        provinces: LookUpValueListViewData?
    ) {
        countries?.values?.let { countryList ->
            countryList.forEachIndexed { index, data ->
                if (data.value == addressViewData.countryCode) {
                    with(binding.etCountry) {
                        setListSelection(index)
                        setText(data.displayName)
                    }
                }
            }
        }

        provinces?.values?.let { provinceList ->
            provinceList.forEachIndexed { index, data ->
                if (data.value == addressViewData.regionCode) {
                    with(binding.etProvince) {
                        setListSelection(index)
                        setText(data.displayName)
                    }
                }
            }
        }
    }

    /**
     * Called from onCreateView so the fields can't be edited before onResume fills them.
     */
    private fun deactivateFields() {
        editTexts.forEach {
            it.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                isCursorVisible = false
            }
        }
    }

    /**
     * Also sets the phone field's input type to the phone class each time the fields are
     * activated.
     */
    private fun activateFields() {
        editTexts.forEach {
            it.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                isCursorVisible = true
            }
        }
        binding.etPhoneNumber.inputType = InputType.TYPE_CLASS_PHONE
    }

    /**
     * Clears the error text and turns error display off on every layout before a valid save
     * continues.
     */
    private fun hideAllErrors() {
        textInputLayouts.forEach {
            it.apply {
                error = null
                isErrorEnabled = false
            }
        }
    }

    /**
     * In transfer mode, it builds the cart product list for the transfer dialog. If that build
     * fails, it falls back to the generic postal code dialog. Otherwise the generic dialog is
     * shown directly.
     */
    private fun showVoilaDialog(postalCode: String) {
        if (voilaDialogIsTransferType) {
            transferToVoilaUseCase
                .buildProductsListForTransferToVoilaDialog()
                .onSuccess {
                    showVoilaTransferDialog(
                        VoilaAvailabilityTypeCore.USER_POSTAL_CODE,
                        postalCode,
                        it,
                        TransferShoppingCartToVoilaSourceCore.CART,
                        ""
                    )
                }
                .onError {
                    showGenericVoilaDialog(postalCode)
                }
        } else {
            showGenericVoilaDialog(postalCode)
        }
    }

    /**
     * Sets a RESULT_OK result carrying only the postal code under the contract's key, which
     * replaces any earlier result, and then backs out of the screen.
     */
    internal fun sendPostalCodeToAddressBookFragment(postalCode: String) {
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().apply { putExtra(EditAddressResultContract.POSTAL_CODE_INTENT_KEY, postalCode) }
        )
        requireActivity().onBackPressed()
    }

    private fun showGenericVoilaDialog(postalCode: String) {
        navigateToVoilaDialog(
            VoilaDialogNavigationData(
                type = VoilaDialogType.USER_POSTAL_CODE,
                postalCode = postalCode,
                originScreen = Screen.EditAddress
            )
        )
    }

    /**
     * Returns the saved address to the caller under CREATE_ADDRESS_KEY with RESULT_OK. It does not
     * close the screen.
     */
    internal fun setAddressViewDataResult(activity: Activity, addressViewData: AddressViewData) {
        val data = Intent()
        data.putExtra(CREATE_ADDRESS_KEY, addressViewData)
        activity.setResult(Activity.RESULT_OK, data)
    }

    /**
     * Passes each field's validity flag from the editable copy to its layout, with the same
     * required-field message for every field.
     */
    private fun highlightFieldsWithErrorsAndPopMessage(editableAddressViewData: EditableAddressViewData) {
        val errorMessage = localizedStringSource.get(LocalizedString.USER_PROFILE_ADDRESS_REQUIRED_FIELD)

        with(binding) {
            tilAddressName.validateField(editableAddressViewData.isAddressNameValid, errorMessage)
            tilFirstName.validateField(editableAddressViewData.isFirstNameValid, errorMessage)
            tilLastName.validateField(editableAddressViewData.isLastNameValid, errorMessage)
            tilAddress.validateField(editableAddressViewData.isLine1Valid, errorMessage)
            tilCity.validateField(editableAddressViewData.isCityValid, errorMessage)
            tilPostalCode.validateField(editableAddressViewData.isPostalCodeValid, errorMessage)
            tilProvince.validateField(editableAddressViewData.isRegionCodeValid, errorMessage)
            tilCountry.validateField(editableAddressViewData.isCountryCodeValid, errorMessage)
            tilPhoneNumber.validateField(editableAddressViewData.isPhoneNumberValid, errorMessage)
        }
    }

}
