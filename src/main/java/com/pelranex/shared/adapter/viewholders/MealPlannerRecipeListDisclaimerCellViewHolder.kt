/*
 * Binds the disclaimer cell of the meal planner recipe list by giving its view model to the
 * layout.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemMealPlannerRecipeDisclaimerCellBinding
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MealPlannerRecipeDisclaimerCellViewModel

/**
 * Disclaimer cell at the end of the meal planner recipe list, filled by the binding.
 */
class MealPlannerRecipeListDisclaimerCellViewHolder(private val binding: ItemMealPlannerRecipeDisclaimerCellBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: MealPlannerRecipeDisclaimerCellViewModel) {
        binding.viewModel = viewModel
        // Applies the bindings immediately instead of on the next frame.
        binding.executePendingBindings()
    }
}
