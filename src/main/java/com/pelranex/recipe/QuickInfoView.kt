/*
 * Custom frame layout that inflates its data-bound layout into itself at construction and sets a
 * default theme. It then shows whatever quick-info view model the caller assigns.
 */
package com.pelranex.recipe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.pelranex.R
import com.pelranex.databinding.ViewRecipeQuickInfoBinding
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel

/**
 * The row of a recipe's quick facts (preparation time, cook time, servings), drawn from
 * view_recipe_quick_info with the default theme.
 */
class QuickInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr)
{
    /**
     * Inflating with attach set to true makes the layout this view's child right away.
     */
    private val binding: ViewRecipeQuickInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_recipe_quick_info, this, true)

    init
    {
        binding.setTheme(QuickInfoTheme(context, QuickInfoThemeEnum.DEFAULT))
    }

    /**
     * A null view model is passed through to the binding as is.
     */
    fun setViewModel(viewModel: RecipeQuickInfosViewModel?)
    {
        binding.setViewModel(viewModel)
        // Runs the pending bindings now rather than on the next frame, so the new values show
        // immediately.
        binding.executePendingBindings()
    }
}
