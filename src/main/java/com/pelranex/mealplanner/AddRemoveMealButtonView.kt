/*
 * Shows one add/remove meal button whose look follows the meal planner action state. The view
 * stays hidden until setViewModel gets both an action button model and an action type. It then
 * binds the button through the shared button binding adapter, picks a background and text color
 * for the type, and shows the spinner only while an action is in progress.
 */
package com.pelranex.mealplanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.pelranex.R
import com.pelranex.binding.ButtonBindingAdapters
import com.pelranex.databinding.AddRemoveMealButtonBinding
import com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerAddRemoveMealButtonBaseViewModel

@Suppress("TooManyFunctions")
class AddRemoveMealButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: AddRemoveMealButtonBinding

    init {
        // Attaching the inflated layout to this view makes the button and progress bar its
        // children; the whole view is hidden until a usable view model arrives.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.add_remove_meal_button, this, true)
        visibility = View.GONE
    }

    fun setViewModel(viewModelParam: MealPlannerAddRemoveMealButtonBaseViewModel?) {
        // A null view model or a null action button returns early, and a null action type changes
        // nothing either; nothing here sets the view back to GONE, so it keeps its last state.
        val viewModel = viewModelParam?.mealPlannerActionButton ?: return
        viewModelParam.mealPlannerActionType?.let { mealPlannerActionType ->
            visibility = View.VISIBLE
            ButtonBindingAdapters.bindButtonViewModel(binding.addRemoveButton, viewModel)
            setButtonColorLayout(binding.addRemoveButton, mealPlannerActionType)
            setProgressBarVisibility(binding.addButtonProgress, mealPlannerActionType)
        }
    }

    private fun setButtonColorLayout(button: Button, buttonType: MealPlannerActionButtonType) {
        // ADD and ADDING share the accent background with on-accent text, and DELETE and DELETING
        // share the ghost background with accent text, so entering the in-progress state keeps the
        // same colors.
        val buttonColors = when (buttonType) {
            MealPlannerActionButtonType.ADD -> {
                Pair(R.drawable.button_accent_background, R.color.onAccent)
            }
            MealPlannerActionButtonType.ADDING -> {
                Pair(R.drawable.button_accent_background, R.color.onAccent)
            }
            MealPlannerActionButtonType.DELETE -> {
                Pair(R.drawable.button_ghost_background, R.color.accent)
            }
            MealPlannerActionButtonType.DELETING -> {
                Pair(R.drawable.button_ghost_background, R.color.accent)
            }
        }
        button.background = ContextCompat.getDrawable(context, buttonColors.first)
        button.setTextColor(ContextCompat.getColor(context, buttonColors.second))
    }

    private fun setProgressBarVisibility(progressBar: ProgressBar, actionType: MealPlannerActionButtonType) {
        // Only the in-progress types ADDING and DELETING show the spinner; ADD or DELETE hides it.
        val visibility = if (actionType == MealPlannerActionButtonType.ADDING || actionType == MealPlannerActionButtonType.DELETING) View.VISIBLE else View.GONE
        progressBar.visibility = visibility
    }
}
