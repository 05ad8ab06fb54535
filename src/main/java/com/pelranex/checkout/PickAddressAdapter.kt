/*
 * Shows addresses in a RecyclerView with a single shared selection. setData replaces the list
 * contents and the selection together. Each bind passes a row the current selection and the two
 * constructor flags, and wires the row's select action back to selectCurrentAddress. Every change
 * of selection redraws the whole list, and selectedAddress exposes the chosen address to the
 * hosting activity.
 */
package com.pelranex.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelranex.R
import com.pelranex.controller.viewdata.AddressViewData
import com.pelranex.databinding.ItemChooseAddressBinding
import com.pelranex.settings.AddressCFC2BannerClickListener

class PickAddressAdapter(
        private var shouldShowVoilaBanner: Boolean,
        private var canOnlySelectAddressOutsideVoilaArea: Boolean,
        pickAddressActivity: AddressCFC2BannerClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val addressList: MutableList<AddressViewData> = mutableListOf()

    private var currentSelectedAddress: AddressViewData? = null

    /**
     * Receives banner clicks, but it is attached only to rows whose address has a postal code.
     */
    private var addressCFC2BannerClickListener: AddressCFC2BannerClickListener = pickAddressActivity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // getItemViewType always returns this one type, so the throwing branch is reached only
            // if a new type is added there but not here.
            VIEW_TYPE_SELECTABLE_ADDRESS_VIEW -> SelectableAddressViewHolder(inflateWithDataBinding<ItemChooseAddressBinding>(parent, R.layout.item_choose_address))
            else -> throw IllegalArgumentException("Unable to determine address view type")
        }
    }

    override fun getItemViewType(position: Int): Int = VIEW_TYPE_SELECTABLE_ADDRESS_VIEW

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is SelectableAddressViewHolder -> bindSelectableAddressViewHolder(viewHolder, position)
        }
    }

    private fun bindSelectableAddressViewHolder(holder: SelectableAddressViewHolder, position: Int) {
        val address = addressList[position]
        holder.bind(address, currentSelectedAddress, shouldShowVoilaBanner, canOnlySelectAddressOutsideVoilaArea)
        address.postalCode?.let { holder.setVoilaBannerButtonClickedListener(addressCFC2BannerClickListener, it) }
        // Example: tapping the second of three rows stores that address and calls
        // notifyDataSetChanged, so all three rows rebind against the new selection.
        holder.setOnAddressSelectedAction { selectCurrentAddress(it) }
    }

    override fun getItemCount(): Int = addressList.size

    fun setData(addressList: List<AddressViewData>, currentSelectedAddress: AddressViewData?) {
        this.addressList.clear()
        // Copies the caller's list, so later changes to it are not seen until setData runs again.
        this.addressList.addAll(addressList)
        selectCurrentAddress(currentSelectedAddress)
    }

    private fun selectCurrentAddress(currentAddress: AddressViewData?) {
        this.currentSelectedAddress = currentAddress
        notifyDataSetChanged()
    }

    val selectedAddress: AddressViewData?
        get() = currentSelectedAddress

    private fun <T : ViewDataBinding> inflateWithDataBinding(
            parent: ViewGroup,
            layoutResId: Int
    ): T {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DataBindingUtil.inflate(layoutInflater, layoutResId, parent, false)
    }

    companion object {
        private const val VIEW_TYPE_SELECTABLE_ADDRESS_VIEW = 0
    }
}
