/*
 * Shows a meal recipe picture through an inflated data-binding layout bound to a
 * MealPlannerCarouselRecipeViewModel. The app:mealImage binding adapter loads the image from an
 * ImageURIViewModel. It then widens this view and its picture container to fill their parents and
 * resets the container's elevation and opacity.
 */
package com.pelranex.recipe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.pelranex.R
import com.pelranex.binding.ImageURLBindingAdapterObject
import com.pelranex.databinding.ItemMealRecipeImageBinding
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel

class RecipeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding =
        DataBindingUtil.inflate<ItemMealRecipeImageBinding>(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.item_meal_recipe_image,
            this,
            true
        )

    init {
        // The element is hidden at construction through alpha rather than visibility, so it still
        // takes up its layout space.
        binding.proteinInFlyer.alpha = 0f
    }

    fun setViewModel(mealPlanningViewModel: MealPlannerCarouselRecipeViewModel?) {
        binding.viewModel = mealPlanningViewModel
    }

    companion object {
        @JvmStatic
        @BindingAdapter("app:mealImage")
        fun setMealImage(
            view: RecipeImageView,
            imageViewModel: ImageURIViewModel
        ) {

            ImageURLBindingAdapterObject.bindImageViewModel(view.binding.recipeImage, imageViewModel)

            // These width changes edit the existing layout params without calling requestLayout,
            // so they take effect on the next layout pass.
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.binding.mealPictureContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The image width is set to 0, so its final width comes from the container's layout
            // rules rather than a fixed size.
            view.binding.recipeImage.layoutParams.width = 0

            // Clears the shadow and forces full opacity, so the container looks the same whatever
            // elevation or alpha it had before binding.
            view.binding.mealPictureContainer.elevation = 0f
            view.binding.mealPictureContainer.alpha = 1f
        }
    }
}
