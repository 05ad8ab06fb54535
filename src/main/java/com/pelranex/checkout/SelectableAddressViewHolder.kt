package com.pelranex.checkout

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelranex.controller.viewdata.AddressViewData
import com.pelranex.databinding.ItemChooseAddressBinding
import com.pelranex.settings.AddressCFC2BannerClickListener

/**
    RecyclerView ViewHolder to display a selectable address as a CardView with radio button, address name and formatted address.
    If shouldShowVoilaBanner is set to true, then a banner/button is displayed to indicate the proposed address is inside the Voila area and lets party user know they can shop in CFC2 by transferring to Voila Checkout.

    If canOnlySelectAddressOutsideVoilaArea is set to true, this is a proposed address that is in Voila area but only propose user to select address outside voila area.
    Since user would have been already given voila checkout option, they should not be allowed to select voila address here. Therefore, greyed out address.
**/
class SelectableAddressViewHolder(val binding: ItemChooseAddressBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set on every bind, so the click listener always reports the address bound most recently, not
     * the one bound when the listener was set.
     */
    private lateinit var addressViewData: AddressViewData

    fun bind(
        addressViewData: AddressViewData,
        currentSelectedAddress: AddressViewData?,
        shouldShowVoilaBanner: Boolean = false,
        canOnlySelectAddressOutsideVoilaArea: Boolean = false
    ) {
        // Must run before any click can fire, because the lambda from setOnAddressSelectedAction
        // reads this property and a click before the first bind would throw on the uninitialized
        // lateinit.
        this.addressViewData = addressViewData
        bindFieldsToData(addressViewData, currentSelectedAddress)
        bindCFC2VoilaBannerVisibility(addressViewData.isInsideVoilaArea() && shouldShowVoilaBanner)
        // Greys out and disables the root for an address that cannot be selected, and restores
        // both when this recycled holder is rebound to a selectable address.
        greyOutSelectableAddressView(addressViewData.isInsideVoilaArea() && canOnlySelectAddressOutsideVoilaArea)
    }

    private fun bindFieldsToData(addressViewData: AddressViewData, currentSelectedAddress: AddressViewData?) {
        binding.addressName.text = addressViewData.name
        // Only line1 is shown, so two addresses sharing a first line look alike apart from their
        // names.
        binding.address.text = addressViewData.line1 // Note here that we do not display the entire formatted without the name.
        // A null selection gives a null id, and equals on null only matches a null address id, so
        // a holder with no id is checked when nothing is selected.
        binding.radioButton.isChecked = currentSelectedAddress?.id.equals(addressViewData.id)
    }

    private fun bindCFC2VoilaBannerVisibility(shouldShow: Boolean) {
        binding.addressCfc2VoilaBanner.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun greyOutSelectableAddressView(shouldGreyOutAddress: Boolean) {
        val alpha = if (shouldGreyOutAddress) 0.30f else 1.0f
        binding.addressName.alpha = alpha
        binding.address.alpha = alpha
        binding.radioButton.alpha = alpha
        // Disabling the root blocks the selection click as well as showing the greyed look.
        binding.root.isEnabled = !shouldGreyOutAddress
    }

    fun setVoilaBannerButtonClickedListener(addressCFC2BannerClickListener: AddressCFC2BannerClickListener?, postalCode: String) {
        binding.addressCfc2VoilaBanner.setTransferToVoilaButtonClickListener(addressCFC2BannerClickListener, postalCode)
    }

    fun setOnAddressSelectedAction(onSelectedAction: (AddressViewData) -> Unit) {
        binding.root.setOnClickListener { onSelectedAction.invoke(addressViewData) }
    }
}
