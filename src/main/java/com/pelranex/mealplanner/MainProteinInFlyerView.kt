/*
 * Shows a recipe cell's main protein image loaded from a URI, and switches between a flyer-only
 * layout and a protein-with-flyer layout depending on whether the load succeeds. setViewModel
 * hands the view model to the data binding and then starts one Picasso request. That request's
 * callback drives the animated visibility of the image and both containers.
 */
package com.pelranex.mealplanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dralanor.scratch.viewmodel.android.extensions.setVisibilityAnimated
import com.dralanor.scratch.viewmodel.android.imageMapper
import com.pelranex.databinding.ViewMainProteinInFlyerBinding
import com.pelranex.viewmodel.mealplanner.MealPlannerRecipeCellViewModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class MainProteinInFlyerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewMainProteinInFlyerBinding = ViewMainProteinInFlyerBinding.inflate(LayoutInflater.from(context), this, true)

    fun setViewModel(mealPlannerRecipeCellViewModel: MealPlannerRecipeCellViewModel?) {
        // The binding receives the view model even when it is null, before any of the checks
        // below.
        binding.viewModel = mealPlannerRecipeCellViewModel

        if (mealPlannerRecipeCellViewModel != null) {
            // With no view model, a null URI or an empty URI, no request is made and the three
            // views keep whatever visibility they already had.
            mealPlannerRecipeCellViewModel.mainProteinImage.imageURI?.let { uri ->
                if (uri.isNotEmpty()) {
                    val request = Picasso.get().load(uri)

                    // The placeholder is used only as the error image, and only when an image
                    // mapper exists and resolves it to a drawable.
                    imageMapper?.getDrawableResource(context, mealPlannerRecipeCellViewModel.mainProteinImage.placeholderImage)?.let { drawable ->
                        request.error(drawable)
                    }

                    request.into(binding.mealMainProtein,
                        object : Callback {
                            override fun onSuccess() {
                                binding.mealMainProtein.setVisibilityAnimated(true)
                                binding.flyerOnlyContainer.setVisibilityAnimated(false)
                                binding.mealProteinWithFlyerContainer.setVisibilityAnimated(true)
                            }

                            // A failed load falls back to the flyer-only container, the exact
                            // reverse of onSuccess.
                            override fun onError(e: Exception) {
                                binding.mealMainProtein.setVisibilityAnimated(false)
                                binding.flyerOnlyContainer.setVisibilityAnimated(true)
                                binding.mealProteinWithFlyerContainer.setVisibilityAnimated(false)
                            }
                        }
                    )
                }
            }
        }
    }
}
