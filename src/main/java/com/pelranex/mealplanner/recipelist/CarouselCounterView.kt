/*
 * Custom ConstraintLayout that inflates the carousel counter layout into itself. Once given a
 * MealPlannerCounterViewModel, it binds that model and sets up the counter's text switcher with a
 * view factory and in/out animations. The binding exists from init, so setViewModel may be called
 * any time after construction, and each call rebinds and rebuilds the switcher.
 */
package com.pelranex.mealplanner.recipelist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.pelranex.R
import com.pelranex.binding.ComponentBindingAdapters
import com.pelranex.databinding.ViewCarouselCounterBinding
import com.pelranex.util.CarouselCounterTextSwitcherAnimationHelper
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel

class CarouselCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewCarouselCounterBinding

    init {
        // attachToRoot is true, so the layout's views become children of this view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_carousel_counter, this, true
        )
    }

    fun setViewModel(viewModel: MealPlannerCounterViewModel) {
        ComponentBindingAdapters.bindViewModel(this, viewModel)
        binding.viewModel = viewModel
        binding.counterTextValue.apply {
            // ViewSwitcher throws when given more than two children, and setFactory adds two of
            // them, so clearing first lets setViewModel run again safely.
            removeAllViews()
            setFactory(CarouselCounterTextSwitcherAnimationHelper.getTextSwitcherFactory(context))
            inAnimation = CarouselCounterTextSwitcherAnimationHelper.inAnimation(context)
            outAnimation = CarouselCounterTextSwitcherAnimationHelper.outAnimation(context)
        }
    }
}
