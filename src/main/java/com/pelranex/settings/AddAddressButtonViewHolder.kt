/*
 * Holds the add-address row at the end of the address book list. Its only work is passing clicks
 * on the whole row to the listener it was given.
 */
package com.pelranex.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AddAddressButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind() {
        return
    }

    fun setupAddAddressButtonClickListener(addAddressButtonClickListener: AddressBookAdapter.AddAddressClickListener?) {
        itemView.setOnClickListener {
            addAddressButtonClickListener?.addAddressButtonClicked()
        }
    }
}
