/*
 * Shows a recipe's main ingredients as a grid of bound item views inside an inflated data-binding
 * layout. setViewModel binds the RecipeDetailsViewModel, then rebuilds the RecyclerView's grid
 * layout manager and adapter. It chooses the column count and spacing from the screen width in dp.
 * The spacing decoration is added only when the context differs from the one recorded on the
 * previous setViewModel call, so repeated calls do not stack decorations. Tapping an item runs
 * that item's tap action.
 */
package com.pelranex.recipe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.dralanor.scratch.viewmodel.android.adapter.ViewModelAdapter
import com.pelranex.BR
import com.pelranex.R
import com.pelranex.databinding.RecipeDetailMainIngredientsBinding
import com.pelranex.shared.GridSpacingEquidistantWithoutEdge
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel
import com.pelranex.viewmodel.recipe.details.components.RecipeMainIngredientViewModel

class RecipeDetailMainIngredientsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * The layout is inflated and attached to this view during construction, so the child views
     * exist before any setViewModel call.
     */
    private val binding =
        DataBindingUtil.inflate<RecipeDetailMainIngredientsBinding>(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.recipe_detail_main_ingredients,
            this,
            true
        )

    /**
     * Holds the context seen on the last setViewModel call. It stays null until the first call, so
     * the first call always adds the spacing decoration.
     */
    private var previousContext: Context? = null

    fun setViewModel(viewModel: RecipeDetailsViewModel) {

        binding.viewModel = viewModel

        // This runs after the view model is bound, and previousContext is updated only afterwards,
        // so setRecyclerView compares against the context from the earlier call.
        setRecyclerView()

        previousContext = context
    }

    private fun setRecyclerView() {

        val numberOfColumns = calculateNoOfColumns(context)
        val horizontalSpacing = calculateHorizontalSpacing(context)
        val verticalSpacing = calculateVerticalSpacing(context)

        // The first call adds the decoration and later calls with the same context skip it,
        // because each addItemDecoration stacks on top of any decoration already present.
        if (context != previousContext) {
            binding.rvRecipeDetailMainIngredientsContainer.addItemDecoration(
                GridSpacingEquidistantWithoutEdge(
                    numberOfColumns,
                    horizontalSpacing,
                    verticalSpacing
                )
            )
        }

        binding.rvRecipeDetailMainIngredientsContainer.isNestedScrollingEnabled = false
        // The layout manager and adapter are replaced on every call, but the decoration above is
        // kept, so its column count stays the one from the first call.
        binding.rvRecipeDetailMainIngredientsContainer.layoutManager = GridLayoutManager(context, numberOfColumns)
        binding.rvRecipeDetailMainIngredientsContainer.adapter = MainIngredientImageAdapter(
            R.layout.recipe_detail_main_ingredient, BR.viewModel,
            RecipeDetailMainIngredientDiffCallback()
        )
    }

    /**
     * Converts the pixel width to dp. For example, 1080 px at density 2.625 is about 411 dp, which
     * is under the 700 dp threshold, so the phone column count is used.
     */
    private fun calculateNoOfColumns(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density

        return if (dpWidth > MINIMUM_TABLET_WIDTH_DP) {
            TABLET_COLUMN
        } else {
            PHONE_COLUMN
        }
    }

    /**
     * This uses the same width test as calculateNoOfColumns, so columns and spacings always switch
     * together. A width of exactly 700 dp still counts as phone because the test is strictly
     * greater.
     */
    private fun calculateHorizontalSpacing(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density

        return if (dpWidth > MINIMUM_TABLET_WIDTH_DP) {
            TABLET_HORIZONTAL_SPACING
        } else {
            PHONE_HORIZONTAL_SPACING
        }
    }

    private fun calculateVerticalSpacing(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density

        return if (dpWidth > MINIMUM_TABLET_WIDTH_DP) {
            TABLET_VERTICAL_SPACING
        } else {
            PHONE_VERTICAL_SPACING
        }
    }

    /**
     * Adds a click listener to each bound row. The listener runs the item's tapAction, if there is
     * one, with a null argument.
     */
    class MainIngredientImageAdapter(mainIngredientLayout: Int, variableId: Int, diffCallback: RecipeDetailMainIngredientDiffCallback) : ViewModelAdapter<RecipeMainIngredientViewModel>(mainIngredientLayout, variableId, diffCallback) {
        override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
            super.onBindViewHolder(holder, position)
            // The item is captured at bind time, so the listener runs the action of the item that
            // was bound to this position then.
            val item: RecipeMainIngredientViewModel = getItem(position)

            holder.binding.root.setOnClickListener {
                item.tapAction?.perform(null)
            }
        }
    }
}
