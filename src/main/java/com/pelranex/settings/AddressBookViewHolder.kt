/*
 * Fills one address card. bind sets the billing and shipping icons, the name, address and person
 * text, and the Voila banner from an AddressViewData. The two setup methods attach click listeners
 * for the card and its banner. Child views are looked up once, when the holder is constructed, so
 * the layout must contain all six ids.
 */
package com.pelranex.settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dralanor.coffeeshop.extensions.resDrawable
import com.pelranex.R
import com.pelranex.controller.viewdata.AddressViewData

class AddressBookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val iconBilling: ImageView = itemView.findViewById(R.id.icon_billing)
    private val iconShipping: ImageView = itemView.findViewById(R.id.icon_shipping)
    private val addressName: TextView = itemView.findViewById(R.id.address_name)
    private val personName: TextView = itemView.findViewById(R.id.person_name)
    private val address: TextView = itemView.findViewById(R.id.address)
    private val addressCFC2VoilaBanner: AddressCFC2VoilaBanner = itemView.findViewById(R.id.address_cfc2_voila_banner)

    fun bind(addressViewData: AddressViewData) {
        setupIcons(addressViewData)
        setTextFields(addressViewData)

        greyOutAddressView(addressViewData.isInsideVoilaArea)
        addressCFC2VoilaBanner.isVisible = addressViewData.isInsideVoilaArea
    }

    private fun setupIcons(addressViewData: AddressViewData) {
        iconBilling.isVisible = addressViewData.isPreferredBilling
        iconShipping.run {
            isVisible = addressViewData.isPreferredShipping
            // Addresses inside the Voila area use the Voila truck drawable, whether or not the
            // icon is visible.
            val shippingIconId = if (addressViewData.isInsideVoilaArea)
                R.drawable.ic_delivery_truck_voila else R.drawable.ic_delivery_truck
            setImageDrawable(resDrawable(shippingIconId))
        }

    }

    private fun setTextFields(addressViewData: AddressViewData) {
        addressName.text = addressViewData.name
        // The two fields are joined with a comma: line1 "A" and city "B" show as "A, B".
        address.text = addressViewData.line1 + ", " + addressViewData.city
        personName.text = addressViewData.completeName
    }

    private fun greyOutAddressView(isGreyedOut: Boolean) {
        // Inside the Voila area the three text views drop to 30% opacity while the banner is
        // shown; otherwise they stay fully opaque.
        addressName.alpha = if (isGreyedOut) 0.3F else 1.0F
        address.alpha = if (isGreyedOut) 0.3F else 1.0F
        personName.alpha = if (!isGreyedOut) 1.0F else 0.3F
    }

    fun setupAddressClickedListener(addressClickListener: AddressBookAdapter.AddressClickListener?, addressList: List<AddressViewData>) {
        // layoutPosition is read at click time, so the listener gets the entry for the row the
        // card sits in at that moment.
        itemView.setOnClickListener {
            addressClickListener?.addressClicked(addressList[layoutPosition])
        }
    }

    fun setupVoilaBannerButtonClickedListener(unavailableAddressBannerClickListener: AddressCFC2BannerClickListener?, postalCode: String) {
        addressCFC2VoilaBanner.setShopOnlineVoilaButtonClickListener(unavailableAddressBannerClickListener, postalCode)
    }
}
