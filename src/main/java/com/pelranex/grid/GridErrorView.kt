/*
 * A frame layout that inflates the grid error layout into itself, then reads an integer style key
 * from XML attributes and applies the matching text style to the error text. When the attribute is
 * absent, the key defaults to 0, which is the DEFAULT style. The view model is bound separately
 * through setViewModel.
 */
package com.pelranex.grid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.paris.extensions.style
import com.pelranex.R
import com.pelranex.databinding.ViewGridErrorBinding
import com.pelranex.viewmodel.components.gridError.GridErrorViewModel

class GridErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each entry pairs an integer key with a lambda that styles the error text through Paris.
     */
    enum class StyleAndAction(private val key: Int, val action: (ViewGridErrorBinding) -> Unit) {
        DEFAULT(0, {it.errorText.style(R.style.GridErrorViewBold_Default)}),
        MEAL_PLANNER(1, {it.errorText.style(R.style.GridErrorView_MealPlanner)});

        companion object {
            // Looked up by list position, which matches each entry's key
            private val valueByKey = values().map {it.key to it.action}

            /**
             * Indexes the list directly, so key 1 returns the MEAL_PLANNER action, and any key
             * other than 0 or 1 throws IndexOutOfBoundsException.
             */
            fun getActionForKey(key: Int) = valueByKey[key].second
        }
    }

    /**
     * Declared above init, so the binding exists and is attached before the style action runs on
     * it.
     */
    private val binding: ViewGridErrorBinding =
        ViewGridErrorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GridErrorView,
            defStyleAttr,
            0
        ).apply {
            val styleKey = getInt(R.styleable.GridErrorView_grid_error_style, 0)
            val action = StyleAndAction.getActionForKey(styleKey)

            action.invoke(binding)
        }
    }

    /**
     * Passing null clears the binding's view model.
     */
    fun setViewModel(viewModel: GridErrorViewModel?) {
        binding.viewModel = viewModel
    }
}
