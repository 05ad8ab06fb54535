/*
 * Binds the recipe-of-the-week cell. Its layout has a top-level image in one variant and a nested
 * tablet content block in another. The root and the tablet see-recipe button both run the model's
 * tap action, with the shared element taken from whichever variant exists.
 */
package com.pelranex.shared.adapter.viewholders

import androidx.core.util.Pair
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase
import com.pelranex.databinding.ItemRecipeOfTheWeekBinding
import com.pelranex.recipe.QuickInfoTheme
import com.pelranex.recipe.QuickInfoThemeEnum
import com.pelranex.shared.DeviceUtil
import com.pelranex.shared.SharedElement
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel

class RecipeOfTheWeekViewHolder(private val binding: ItemRecipeOfTheWeekBinding) : ItemViewHolder(binding.root) {

    fun bind(recipeCellModel: RecipeOfTheWeekViewModel) {
        // Clears the see-recipe button model's own tap before binding, so that button's click is
        // wired to recipeClick below.
        recipeCellModel.seeRecipeButton?.let { (it as? ButtonViewModelBase)?.tap = null }
        binding.viewModel = recipeCellModel
        // Tablets get the HOME_PAGE quick-info theme and other devices get DEFAULT.
        binding.quickInfoTheme = QuickInfoTheme(binding.root.context, if (DeviceUtil.isTablet(binding.root.context)) QuickInfoThemeEnum.HOME_PAGE else QuickInfoThemeEnum.DEFAULT)
        binding.executePendingBindings()
        binding.root.setOnClickListener { recipeClick(recipeCellModel) }
        binding.recipeOfTheWeekContentTablet?.btnRecipeOfTheWeekSeeRecipe?.setOnClickListener { recipeClick(recipeCellModel) }
    }

    private fun recipeClick(recipeCellModel: RecipeOfTheWeekViewModel) {
        // Without the top-level image, the tablet image is the shared element, with its overlay
        // paired to the name "overlay".
        recipeCellModel.tapAction?.perform(
                if (binding.ivRecipeOfTheWeekImage != null) SharedElement(binding.ivRecipeOfTheWeekImage)
                else SharedElement(
                        binding.recipeOfTheWeekContentTablet?.ivRecipeOfTheWeekImage!!,
                        listOf(Pair(binding.recipeOfTheWeekContentTablet.recipeOfTheWeekOverlay, "overlay"))
                )
        ) 
    }
}
