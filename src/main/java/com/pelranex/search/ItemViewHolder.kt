package com.pelranex.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelranex.databinding.ItemRadioButtonBinding
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModelBase

/**
 * Sealed, so every subclass must live in this package's module.
 */
sealed class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/**
 * A radio button row of the filter list, bound to its view model through data binding.
 */
class RadioButtonViewHolder(private val binding: ItemRadioButtonBinding) : ItemViewHolder(binding.root) {
    fun bind(viewModel: RadioButtonViewModelBase) {
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }
}
