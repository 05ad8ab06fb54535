/*
 * Four DiffUtil item callbacks for the recipe detail lists: main ingredients, ingredient groups,
 * single ingredients and HTML labels. Each uses equality for both identity and content. An item
 * therefore keeps its place only when an equal view model appears in the new list, and a changed
 * item is handled as a removal plus an insertion.
 */
package com.pelranex.recipe

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel
import com.pelranex.viewmodel.recipe.details.components.RecipeMainIngredientViewModel

/**
 * Item callbacks of the recipe detail lists. The cells' view models carry no identifier, so an item
 * is the same only as itself (or an equal view model), and then its content is the same too.
 */
@SuppressLint("DiffUtilEquals")
class RecipeDetailMainIngredientDiffCallback : DiffUtil.ItemCallback<RecipeMainIngredientViewModel>() {
    /**
     * DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame already found equal,
     * so it returns true whenever it is called.
     */
    override fun areItemsTheSame(oldItem: RecipeMainIngredientViewModel, newItem: RecipeMainIngredientViewModel) = oldItem == newItem
    override fun areContentsTheSame(oldItem: RecipeMainIngredientViewModel, newItem: RecipeMainIngredientViewModel) = oldItem == newItem
}

/**
 * Ingredient groups match only when equal as a whole, so a group whose contents change is redrawn
 * as a new item.
 */
@SuppressLint("DiffUtilEquals")
class RecipeDetailCategoryDiffCallback : DiffUtil.ItemCallback<RecipeIngredientGroupViewModel>() {
    override fun areItemsTheSame(oldItem: RecipeIngredientGroupViewModel, newItem: RecipeIngredientGroupViewModel) = oldItem == newItem
    override fun areContentsTheSame(oldItem: RecipeIngredientGroupViewModel, newItem: RecipeIngredientGroupViewModel) = oldItem == newItem
}

/**
 * Single ingredients follow the same rule: a quantity or label change gives a removal and an
 * insertion rather than an in-place update.
 */
@SuppressLint("DiffUtilEquals")
class RecipeDetailIngredientDiffCallback : DiffUtil.ItemCallback<RecipeIngredientViewModel>() {
    override fun areItemsTheSame(oldItem: RecipeIngredientViewModel, newItem: RecipeIngredientViewModel) = oldItem == newItem
    override fun areContentsTheSame(oldItem: RecipeIngredientViewModel, newItem: RecipeIngredientViewModel) = oldItem == newItem
}

/**
 * HTML labels are compared the same way, so any change to a label's text replaces its cell.
 */
@SuppressLint("DiffUtilEquals")
class RecipeDetailIngredientHTMLDiffCallback : DiffUtil.ItemCallback<HtmlLabelViewModel>() {
    override fun areItemsTheSame(oldItem: HtmlLabelViewModel, newItem: HtmlLabelViewModel) = oldItem == newItem
    override fun areContentsTheSame(oldItem: HtmlLabelViewModel, newItem: HtmlLabelViewModel) = oldItem == newItem
}
