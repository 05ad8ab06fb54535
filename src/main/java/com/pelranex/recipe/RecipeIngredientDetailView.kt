/*
 * A LinearLayout that inflates the recipe_ingredient_detail layout into itself and lists
 * ingredient groups in a vertical RecyclerView. setViewModel binds the view model first and then
 * builds the list, so the list has no adapter until setViewModel is called, and each call replaces
 * the adapter with a new one.
 */
package com.pelranex.recipe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelranex.BR
import com.pelranex.R
import com.pelranex.databinding.RecipeIngredientDetailBinding
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel

class RecipeIngredientDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout while it is being
     * constructed.
     */
    private val binding: RecipeIngredientDetailBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.recipe_ingredient_detail, this, true
    )
    /**
     * Assigned only in setRecyclerView; reading it before setViewModel has run throws.
     */
    private lateinit var adapter : RecipeIngredientGroupDetailListAdapter

    private fun setRecyclerView() {
        // Argument order matches the adapter constructor: plain ingredient row, HTML row, then the
        // category layout used for each top-level group row.
        adapter = RecipeIngredientGroupDetailListAdapter(R.layout.item_ingredient_row, R.layout.item_recipe_detail_ingredient_html_row, R.layout.item_ingredient_category, BR.viewModel, RecipeDetailCategoryDiffCallback(), RecipeDetailIngredientDiffCallback(), RecipeDetailIngredientHTMLDiffCallback())
        // With nested scrolling off, a scrolling parent handles the drag gestures instead of this
        // inner list.
        binding.recipeIngredientContainer.isNestedScrollingEnabled = false
        binding.recipeIngredientContainer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recipeIngredientContainer.adapter = adapter
    }

    fun setViewModel(viewModel: RecipeDetailsViewModel) {
        binding.viewModel = viewModel
        setRecyclerView()
    }
}
