/*
 * Supplies looping ViewPager pages for onboarding. Slide view models get a slide layout bound to
 * the item, and any other item type gets an empty layout.
 */
package com.pelranex.mealplanner.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelranex.databinding.ItemEmptyBinding
import com.pelranex.databinding.ItemMealPlannerOnboardingSlideBinding
import com.pelranex.shared.views.loopingviewpager.LoopingPagerAdapter
import com.pelranex.viewmodel.ComparableViewModel
import com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingSlideViewModel

import kotlin.collections.emptyList

class MealPlannerOnboardingAdapter : LoopingPagerAdapter<ComparableViewModel>(emptyList(), false) {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // getListPosition maps the pager's position to an index in itemList before the lookup.
        val pos = getListPosition(position)
        return when (val item = itemList[pos]) {
            is MealPlannerOnboardingSlideViewModel -> {
                // attachToParent is true, so the page view is added to the container here, and its
                // root is returned as the page key PagerAdapter tracks.
                val binding = ItemMealPlannerOnboardingSlideBinding.inflate(LayoutInflater.from(container.context), container, true)
                binding.viewModel = item
                binding.root
            }
            else -> {
                val binding = ItemEmptyBinding.inflate(LayoutInflater.from(container.context), container, true)
                binding.executePendingBindings()
                binding.root
            }
        }
    }
}
