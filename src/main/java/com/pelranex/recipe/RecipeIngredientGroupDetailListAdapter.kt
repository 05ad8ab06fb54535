/*
 * Adapter for ingredient groups, diffed with diffCallback through the ViewModelAdapter base. Each
 * group row is inflated from layoutId and holds two nested vertical RecyclerViews. One lists plain
 * ingredient rows (subLayoutId), and the other lists HTML label rows (htmlLayoutId). Each nested
 * list gets its own ViewModelAdapter and item diff callback, so all three levels update
 * independently. Every view holder receives new, empty nested adapters when it is created.
 */
package com.pelranex.recipe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dralanor.scratch.viewmodel.android.adapter.ViewModelAdapter
import com.pelranex.BR
import com.pelranex.databinding.ItemIngredientCategoryBinding
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel

/**
 * layoutId is the group row, not the item row. RecipeIngredientDetailView passes
 * item_ingredient_row as subLayoutId, the HTML row as htmlLayoutId and item_ingredient_category as
 * layoutId.
 */
open class RecipeIngredientGroupDetailListAdapter(@LayoutRes private val subLayoutId: Int, @LayoutRes private val htmlLayoutId: Int, @LayoutRes private val layoutId: Int, variableId:Int, diffCallback: DiffUtil.ItemCallback<RecipeIngredientGroupViewModel>,
                                                  private val subItemDiffCallback: DiffUtil.ItemCallback<RecipeIngredientViewModel>,
                                                  private val htmlItemDiffCallback: DiffUtil.ItemCallback<HtmlLabelViewModel>) : ViewModelAdapter<RecipeIngredientGroupViewModel>(layoutId, variableId, diffCallback){
    /**
     * viewType is ignored, so every row in this adapter is a group row with both nested lists.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewDataBinding> {
        // The typed assignment requires layoutId to generate ItemIngredientCategoryBinding;
        // inflating a layout with another binding class fails at this cast.
        val binding: ItemIngredientCategoryBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        binding.recipeIngredientDetailContainer.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
        // Nested rows always bind their view model to BR.viewModel, whatever variableId the group
        // adapter was given.
        binding.recipeIngredientDetailContainer.adapter = ViewModelAdapter<RecipeIngredientViewModel>(subLayoutId, BR.viewModel, subItemDiffCallback)

        binding.recipeIngredientDetailHtmlContainer.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
        binding.recipeIngredientDetailHtmlContainer.adapter = ViewModelAdapter<HtmlLabelViewModel>(htmlLayoutId, BR.viewModel, htmlItemDiffCallback)
        return ViewHolder<ViewDataBinding>(binding)
    }
}
