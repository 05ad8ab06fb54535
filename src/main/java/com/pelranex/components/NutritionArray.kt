/*
 * Builds a nutrition table from a facts view model. setViewModel binds the two column titles, then
 * rebuilds the nutrient rows and the vitamin rows from scratch by inflating one binding per item
 * into the layout's containers. Each nutrient gets a block of detail rows, or a grouped block when
 * one of its details is flagged as grouped. Separators are hidden on the last entries.
 */
package com.pelranex.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dralanor.scratch.viewmodel.android.LabelBindingAdapter
import com.dralanor.scratch.viewmodel.android.extensions.setIsHidden
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel
import com.pelranex.databinding.ItemNutritionDetailBinding
import com.pelranex.databinding.ItemNutritionDetailGroupedBinding
import com.pelranex.databinding.ItemNutritionDetailGroupedTitleValueBinding
import com.pelranex.databinding.NutritionArrayBinding
import com.pelranex.util.check
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel

class NutritionArray @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private var binding: NutritionArrayBinding

    init {
        this.binding = NutritionArrayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setViewModel(viewModel: RecipeNutritionalFactsViewModel?) {
        viewModel?.also {
            LabelBindingAdapter().bind(binding.amountTitle, viewModel.amountTitle)
            LabelBindingAdapter().bind(binding.dailyValueTitle, viewModel.dailyValueTitle)

            inflateDetails(viewModel)
            inflateVitamins(viewModel)
        }
    }

    private fun inflateDetails(viewModel: RecipeNutritionalFactsViewModel) {
        // Clearing first keeps repeated setViewModel calls from stacking duplicate rows.
        binding.detailContainer.removeAllViews()
        viewModel.nutrients.forEachIndexed { nutrientsIndex, recipeNutritionalFactsItemViewModel ->
            val genericItem = ItemNutritionDetailBinding.inflate(LayoutInflater.from(context), this, false)
            for ((detailIndex, it) in recipeNutritionalFactsItemViewModel.details.withIndex()) {
                // The first grouped detail ends the loop. All of the nutrient's details, including
                // any already added above as single rows, go into one grouped block together with
                // the nutrient's percentage label.
                if (it.isGrouped.check()) {
                    genericItem.itemDetailsContainer.addView(
                        createGroupedNutrients(
                            recipeNutritionalFactsItemViewModel.details,
                            recipeNutritionalFactsItemViewModel.detailsPercentage
                        )
                    )
                    break
                }
                val item = ItemNutritionDetailBinding.inflate(LayoutInflater.from(context), this, false)
                item.viewModel = it
                // Hides the row separator under the last detail; with three details, only index 2
                // has it hidden.
                item.bottomTitleSeperator.setIsHidden(detailIndex == recipeNutritionalFactsItemViewModel.details.lastIndex)
                genericItem.itemDetailsContainer.addView(item.root)
            }
            genericItem.viewModel = recipeNutritionalFactsItemViewModel
            // The nutrient's bottom separator shows only when it has details, and its title
            // separator is hidden for the last nutrient.
            genericItem.bottomSeperator.setIsHidden(recipeNutritionalFactsItemViewModel.details.isEmpty())
            genericItem.bottomTitleSeperator.setIsHidden(nutrientsIndex == viewModel.nutrients.lastIndex)
            binding.detailContainer.addView(genericItem.root)
        }
    }

    private fun inflateVitamins(viewModel: RecipeNutritionalFactsViewModel) {
        // Vitamin rows reuse the detail row layout and have no separator handling.
        binding.vitaminContainer.removeAllViews()
        viewModel.vitaminsAndMinerals.forEach {
            val item = ItemNutritionDetailBinding.inflate(LayoutInflater.from(context), this, false)
            item.viewModel = it
            binding.vitaminContainer.addView(item.root)
        }
    }

    /**
     * Each entry in the list becomes one title/value pair inside the grouped container, and all of
     * them share the single percentage label bound at the top.
     */
    private fun createGroupedNutrients(viewModelList: List<RecipeNutritionalFactsItemViewModel>, detailedPercentage: LabelViewModel): View {
        val detailsBinding = ItemNutritionDetailGroupedBinding.inflate(LayoutInflater.from(context), this, false)
        LabelBindingAdapter().bind(detailsBinding.itemPercentage, detailedPercentage)
        detailsBinding.groupedContainer.removeAllViews()

        viewModelList.forEach {
            // This local binding shadows the class field, so inside this lambda it refers to the
            // title/value row.
            val binding = ItemNutritionDetailGroupedTitleValueBinding.inflate(LayoutInflater.from(context), this, false)
            LabelBindingAdapter().bind(binding.itemTitle, it.title)
            LabelBindingAdapter().bind(binding.itemValue, it.value)
            detailsBinding.groupedContainer.addView(binding.root)
        }
        return detailsBinding.root
    }


}
