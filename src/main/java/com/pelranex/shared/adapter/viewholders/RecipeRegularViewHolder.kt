/*
 * Binds a regular recipe cell with the default quick-info theme. A tap on the whole row runs the
 * model's tap action with the recipe image as the shared element.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemRecipeRegularBinding
import com.pelranex.recipe.QuickInfoTheme
import com.pelranex.recipe.QuickInfoThemeEnum
import com.pelranex.shared.SharedElement
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel

class RecipeRegularViewHolder(private val binding: ItemRecipeRegularBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: RecipeRegularViewModel) {
        binding.viewModel = viewModel
        binding.quickInfoTheme = QuickInfoTheme(binding.root.context, QuickInfoThemeEnum.DEFAULT)
        // Applies the bound values now rather than on the next frame.
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            viewModel.tapAction?.perform(SharedElement(binding.ivRecipeRegularImage))
        }
    }
}
