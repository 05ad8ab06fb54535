/*
 * Binds a meal-planner recipe cell. A tap on the card container runs the model's tap action with
 * null in place of a shared element.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemMealPlannerRecipeCellBinding
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModel

class MealPlannerRecipeListCellViewHolder(val binding: ItemMealPlannerRecipeCellBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: MyMealsForPeriodRecipeCellViewModel) {
        binding.viewModel = viewModel
        binding.recipeCardContainer.setOnClickListener { viewModel.tapAction?.perform(null) }
    }
}
