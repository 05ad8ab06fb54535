/*
 * Binds a carousel recipe cell: the view model goes to the layout, and the picture container gets
 * the tap listener.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemMealRecipeImageBinding
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel

/**
 * Recipe picture cell of the meal planner carousel; a tap on the picture performs the cell's
 * action.
 */
class MealPlannerCarouselRecipeCellViewHolder(private val binding: ItemMealRecipeImageBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: MealPlannerCarouselRecipeViewModel) {
        binding.viewModel = viewModel
        binding.executePendingBindings()
        // Set on every bind, replacing the previous item's listener; a null action makes the tap
        // do nothing.
        binding.mealPictureContainer.setOnClickListener { viewModel.action?.perform() }
    }
}
