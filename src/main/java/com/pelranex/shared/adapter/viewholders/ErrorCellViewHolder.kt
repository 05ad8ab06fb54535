/*
 * Holds the binding of an error cell. bind only flushes the binding, because the view model it is
 * passed carries nothing the layout reads.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemErrorCellBinding
import com.pelranex.viewmodel.components.grid.ErrorCellViewModel

/**
 * Error cell of a grid. Its layout shows a fixed message and binds no variable, so the view model
 * only selects this cell type.
 */
class ErrorCellViewHolder(private val binding: ItemErrorCellBinding) : ItemViewHolder(binding.root) {

    @Suppress("UNUSED_PARAMETER")
    fun bind(viewModel: ErrorCellViewModel) {
        binding.executePendingBindings()
    }
}
