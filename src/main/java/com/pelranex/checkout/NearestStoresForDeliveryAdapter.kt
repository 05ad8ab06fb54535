/*
 * RecyclerView adapter for the nearest store rows, with single selection. It keeps its own copy of
 * the row data and the selected position. Binding draws the checked image only on the row at that
 * position. Taps on a row's container or radio button, and calls from the activity, all go through
 * selectItemAtPosition, which redraws the old and new rows and reports the new index to the
 * registered listener.
 */
package com.pelranex.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelranex.R
import com.pelranex.controller.viewdata.NearestStoreForDeliveryViewData
import com.pelranex.databinding.ItemNearestStoreForDeliveryBinding

class NearestStoresForDeliveryAdapter(private val context: Context) :
    RecyclerView.Adapter<NearestStoresForDeliveryAdapter.NearestStoreViewHolder>() {
    private var selectedItemChangeListener: ItemSelectionChangeListener? = null
    /**
     * -1 means nothing is selected. Loading a new data list does not reset it, so the same index
     * stays selected after setNearestStoreForDeliveryViewDataList.
     */
    private var selectedPosition: Int = -1
    private val nearestStoreForDeliveryViewDataList = mutableListOf<NearestStoreForDeliveryViewData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearestStoreViewHolder {
        val binding =
            ItemNearestStoreForDeliveryBinding.inflate(LayoutInflater.from(context), parent, false)
        val viewHolder = NearestStoreViewHolder(binding)
        // The position is read at click time, not bind time, so it stays right after items move. A
        // tap while the list reloads has no position (-1) and is ignored.
        val onClickListener = View.OnClickListener {
            if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) selectItemAtPosition(viewHolder.adapterPosition)
        }
        viewHolder.binding.container.setOnClickListener(onClickListener)
        viewHolder.binding.radioButton.setOnClickListener(onClickListener)
        return viewHolder
    }

    /**
     * From 2 to 5 this redraws rows 5 and 2 and reports 5. From -1 to 0 only row 0 is redrawn.
     * Selecting 5 again returns at once and reports nothing.
     */
    fun selectItemAtPosition(position: Int) {
        if (position  == selectedPosition) {
            return
        }
        val oldSelectedPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(selectedPosition)
        if (oldSelectedPosition != -1) {
            notifyItemChanged(oldSelectedPosition)
        }
        selectedItemChangeListener?.selectedItemChanged(selectedPosition)
    }

    fun setItemSelectedChangeListener(listener: ItemSelectionChangeListener) {
        selectedItemChangeListener = listener
    }

    override fun getItemCount(): Int = nearestStoreForDeliveryViewDataList.size


    /**
     * Row text is copied as given. The selected row gets the checked drawable and every other row
     * the unchecked one, so a recycled holder never keeps a stale check.
     */
    override fun onBindViewHolder(holder: NearestStoreViewHolder, position: Int) {
        val nearestStoreForDeliveryViewData = nearestStoreForDeliveryViewDataList[holder.adapterPosition]
        holder.binding.addressName.text = nearestStoreForDeliveryViewData.name
        holder.binding.addressLocation.text = nearestStoreForDeliveryViewData.location
        holder.binding.distance.text = nearestStoreForDeliveryViewData.distance
        holder.binding.deliveryFee.text = nearestStoreForDeliveryViewData.deliveryFee
        if (holder.adapterPosition == selectedPosition) {
            holder.binding.radioButton.setImageResource(R.drawable.recipe_detail_ingredient_checked)
        } else {
            holder.binding.radioButton.setImageResource(R.drawable.round_button_checkbox)
        }
    }

    /**
     * Clears and refills the list in place, then redraws every row, because any row may have
     * changed.
     */
    fun setNearestStoreForDeliveryViewDataList(nearestStoreForDeliveryViewDataList: List<NearestStoreForDeliveryViewData>) {
        this.nearestStoreForDeliveryViewDataList.clear()
        this.nearestStoreForDeliveryViewDataList.addAll(nearestStoreForDeliveryViewDataList)
        notifyDataSetChanged()
    }

    /**
     * Exposes the row binding so onCreateViewHolder and onBindViewHolder can reach the row views.
     */
    inner class NearestStoreViewHolder(val binding: ItemNearestStoreForDeliveryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Called after every selection change, whether it came from a tap or from selectItemAtPosition
     * called directly.
     */
    interface ItemSelectionChangeListener {
        fun selectedItemChanged(index: Int)
    }
}
