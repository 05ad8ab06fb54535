/*
 * Holds a grid section header's binding and hands it the section's view model on each bind.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemGridSectionBinding
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel

/**
 * Section header of a grid: title, subtitle and see-more button, all filled by the binding.
 */
open class GridSectionViewHolder(private val binding: ItemGridSectionBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: GridSectionCellViewModel) {
        binding.viewModel = viewModel
        // Applies the new values at once, so a recycled header never shows the previous section's
        // text.
        binding.executePendingBindings()
    }
}
