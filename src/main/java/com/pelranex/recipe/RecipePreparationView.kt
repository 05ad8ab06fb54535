/*
 * FrameLayout that shows a recipe's quick info and inflates recipe_preparation_detail into itself.
 * setViewModel binds the view model and derives visibility from isHidden, or hides the view when
 * the model is null. It then always reapplies the theme, installing a default QuickInfoTheme when
 * the binding has none. A binding adapter lets layouts set the quick-info icon width through
 * app:quick_info_icon_width.
 */
package com.pelranex.recipe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.dralanor.coffeeshop.extensions.setWidth
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.R
import com.pelranex.databinding.RecipePreparationDetailBinding
import com.pelranex.extensions.visible
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel
import kotlin.jvm.JvmStatic

@ItchInjectable
class RecipePreparationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr)
{
    private val binding: RecipePreparationDetailBinding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.recipe_preparation_detail, this, true)

    companion object
    {
        @JvmStatic
        @BindingAdapter("app:quick_info_icon_width")
        fun setIconWidth(view: RecipePreparationView, iconWidth: Float)
        {
            // toInt truncates toward zero, so a width of 24.7 becomes 24.
            view.binding.iconQuickInfo.setWidth(iconWidth.toInt())
        }
    }

    fun setViewModel(recipeViewModel: RecipeQuickInfoViewModel?)
    {
        recipeViewModel?.let {
            binding.viewModel = it
            visible = !it.isHidden
        } ?: run {
            visible = false
        }
        // Feeds the binding's current theme back through setTheme, so a default is installed on
        // the first call and an existing theme is kept.
        setTheme(binding.theme)
    }

    fun setTheme(theme: QuickInfoTheme?)
    {
        // A null theme is replaced by a new default theme each time.
        val localTheme = theme ?: QuickInfoTheme(context, QuickInfoThemeEnum.DEFAULT)
        binding.theme = localTheme
    }
}
