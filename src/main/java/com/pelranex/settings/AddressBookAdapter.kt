/*
 * Shows the address book as a column of address cards followed by one add-address row. setData
 * stores the addresses and the three listeners, then redraws everything. getItemViewType picks a
 * card style from each row's position, and onCreateViewHolder inflates the matching layout and
 * background. onBindViewHolder fills the row and attaches its listeners, so a bound holder uses
 * the values from the latest setData.
 */
package com.pelranex.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dralanor.coffeeshop.extensions.setMarginTop
import com.pelranex.R
import com.pelranex.controller.viewdata.AddressViewData

class AddressBookAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These are the row kinds returned by getItemViewType. The three address kinds share one
         * layout and differ only in background and top margin.
         */
        private const val VIEW_TYPE_ADDRESS_VIEW_TOP = 0
        private const val VIEW_TYPE_ADDRESS_VIEW_MIDDLE = 2
        private const val VIEW_TYPE_ADDRESS_VIEW_BOTTOM = 3
        private const val VIEW_TYPE_ADD_ADDRESS_BUTTON = 4
    }

    /**
     * This is empty until setData is called. Index i is row i, and the add-address row sits at
     * index addressList.size, one past the end.
     */
    private var addressList: List<AddressViewData> = emptyList()
    private var addressClickListener: AddressClickListener? = null
    private var unavailableAddressBannerClickListener: AddressCFC2BannerClickListener? = null
    private var addAddressButtonClickListener: AddAddressClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType yields only these four kinds, so any other value throws
        // IllegalArgumentException.
        return when (viewType) {
            VIEW_TYPE_ADDRESS_VIEW_TOP -> {
                createAddressTopViewHolder(parent)
            }
            VIEW_TYPE_ADDRESS_VIEW_MIDDLE -> {
                createMiddleAddressBookViewHolder(parent)
            }
            VIEW_TYPE_ADDRESS_VIEW_BOTTOM -> {
                createAddressBottomViewHolder(parent)
            }
            VIEW_TYPE_ADD_ADDRESS_BUTTON -> {
                createAddAddressButtonViewHolder(parent)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The address list is indexed by adapter position, which works because address rows take
        // positions 0 to size-1. A null postal code reaches the banner as an empty string.
        if (viewHolder is AddressBookViewHolder) {
            viewHolder.setupVoilaBannerButtonClickedListener(unavailableAddressBannerClickListener, addressList[position].postalCode
                    ?: "")
            viewHolder.setupAddressClickedListener(addressClickListener, addressList)
            viewHolder.bind(addressList[position])
        } else if (viewHolder is AddAddressButtonViewHolder) {
            viewHolder.setupAddAddressButtonClickListener(addAddressButtonClickListener)
            viewHolder.bind()
        }
    }

    /**
     * With n addresses there are n+1 rows. Row 0 is the top card, row n-1 the bottom card, row n
     * the button, and everything between is a middle card. With n=3, rows 0, 1, 2 and 3 map to
     * top, middle, bottom and button. Position 0 is tested first, so a single address (n=1) gets
     * the top style, not the bottom one.
     */
    override fun getItemViewType(position: Int): Int =
            when (position) {
                0 -> VIEW_TYPE_ADDRESS_VIEW_TOP
                positionOfLastItemInList() - 1 -> VIEW_TYPE_ADDRESS_VIEW_BOTTOM
                positionOfLastItemInList() -> VIEW_TYPE_ADD_ADDRESS_BUTTON
                else -> VIEW_TYPE_ADDRESS_VIEW_MIDDLE
            }

    private fun createAddressTopViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val addressBookView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_address_book, parent, false)
        with(addressBookView) {
            // Only the first card gets the rounded-top background and the extra top margin from a
            // dimension resource.
            background = ContextCompat.getDrawable(context, R.drawable.background_white_rounded_top)

            setMarginTop(context.resources.getDimensionPixelSize(R.dimen.standard_more_section_margin_top))
        }
        return createAddressBookViewHolder(addressBookView)
    }

    private fun createMiddleAddressBookViewHolder(parent: ViewGroup): AddressBookViewHolder {
        val addressBookView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_address_book, parent, false)
        addressBookView.run {
            background = ContextCompat.getDrawable(context, R.drawable.background_white_rectangle)
        }
        return createAddressBookViewHolder(addressBookView)
    }

    private fun createAddressBottomViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val addressBookView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_address_book, parent, false)
        addressBookView.run {
            background = ContextCompat.getDrawable(context, R.drawable.background_white_bottom_rounded)
        }
        return createAddressBookViewHolder(addressBookView)
    }

    private fun createAddressBookViewHolder(addressBookView: View): AddressBookViewHolder {
        return AddressBookViewHolder(addressBookView).also {
            // The listener and the list are captured when the holder is created, and again each
            // time it is bound, so a later setData call reaches existing holders.
            it.setupAddressClickedListener(addressClickListener, addressList)
        }
    }

    private fun createAddAddressButtonViewHolder(parent: ViewGroup): AddAddressButtonViewHolder {
        // The add-address row is inflated through data binding, but the holder uses only its root
        // view.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_add_address,
                parent,
                false
        )
        return AddAddressButtonViewHolder(binding.root).also {
            it.setupAddAddressButtonClickListener(addAddressButtonClickListener)
        }
    }

    /**
     * This is the index of the add-address row, equal to addressList.size because itemCount adds
     * one.
     */
    private fun positionOfLastItemInList(): Int {
        return itemCount - 1
    }

    /**
     * All state is replaced at once, and notifyDataSetChanged makes every visible row rebind with
     * the new list and listeners.
     */
    fun setData(addressList: List<AddressViewData>, addressClickListener: AddressClickListener, unavailableAddressBannerClickListener: AddressCFC2BannerClickListener, addAddressButtonClickListener: AddAddressClickListener) {
        this.addressList = addressList
        this.addressClickListener = addressClickListener
        this.unavailableAddressBannerClickListener = unavailableAddressBannerClickListener
        this.addAddressButtonClickListener = addAddressButtonClickListener
        notifyDataSetChanged()
    }

    /**
     * The extra one is the add-address row, so the count is never below 1.
     */
    override fun getItemCount(): Int {
        return addressList.size + 1
    }

    interface AddressClickListener {
        fun addressClicked(addressViewData: AddressViewData)
    }

    interface AddAddressClickListener {
        fun addAddressButtonClicked()
    }
}
